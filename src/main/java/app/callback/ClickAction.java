/*
 * Routes a view click to one of four actions picked by the mode fixed at construction: saving an
 * image from the slider, opening a category screen, forwarding a media item to a listener held by
 * an adapter, or handing the adapter's extra to a3.m_2.t. Because target and payload are plain
 * Objects, each branch casts them anew on every click, so whoever builds the listener must pair
 * mode with matching objects. All four fields are final and set once, so one instance always
 * repeats the same action.
 */
package app.callback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;

import app.dialog.MultiTypeAdapter;
import app.feed.OnMediaActionListener;
import app.models.CategoryItem;
import androidx.fragment.app.Fragment;
import app.models.MediaItem;
import app.feed.RefreshBridge;
import java.util.List;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityImageSlider;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

/**
 * What target and payload must be depends on mode. 0: ActivityImageSlider with a List. 1:
 * MultiTypeAdapter with a CategoryItem. 2: MultiTypeAdapter with a MediaItem. Other: a
 * MultiTypeAdapter whose extra goes to a3.m_2.t. A mismatched pair throws ClassCastException on
 * click. Only modes 0 and 2 use index.
 */
public final class ClickAction implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object payload;
    public final int index;

    public ClickAction(Object target, Object payload, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Arrow-form cases do not fall through, so exactly one branch runs per click.
        switch (mode) {
            case 0 -> {
                ActivityImageSlider slider = (ActivityImageSlider) target;
                List mediaItems = (List) payload;

                // Writing to storage needs the permission only on some API levels, so a missing
                // grant is handled by version below.
                if (ContextCompat.checkSelfPermission(slider, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // On API 23 to 28 a missing grant is requested and no download starts on this
                    // click. On any other level the download runs anyway; for example, on API 30
                    // without the grant downloadImageAt is still called with the same list and
                    // index.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Request code 1 identifies this request in the activity's permission
                        // result callback; this path ends without downloading.
                        ActivityCompat.requestPermissions(slider, permission, 1);
                    } else slider.downloadImageAt(mediaItems, index);
                } else slider.downloadImageAt(mediaItems, index);
            }
            case 1 -> {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                CategoryItem category = (CategoryItem) payload;
                // A null extra makes the click do nothing: no activity starts and no ad calls are
                // made.
                RefreshBridge bridge = (RefreshBridge) adapter.extra;
                if (bridge != null) {
                    Fragment fragment = bridge.fragment;
                    // fragment.getActivity() is cast to MainActivity, so this mode works only when hosted
                    // there. The interstitial and banner calls come after the new activity is
                    // started.
                    Intent intent = new Intent(fragment.getActivity(), ActivityCategoryDetails.class);
                    // The receiving screen must read the category under this same key.
                    intent.putExtra("key.EXTRA_OBJC", category);
                    fragment.startActivity(intent);
                    ((MainActivity) fragment.getActivity()).adManager.showInterstitialAd();
                    ((MainActivity) fragment.getActivity()).releaseAds();
                }
            }
            case 2 -> {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                MediaItem media = (MediaItem) payload;
                // With no listener attached to the adapter the click is silently ignored.
                OnMediaActionListener listener = (OnMediaActionListener) adapter.extra;
                if (listener != null) {
                    // The index passed in at construction goes out with the item, so the adapter
                    // must build a fresh ClickAction whenever a row's position changes.
                    listener.onMediaAction(index, media);
                }
            }
            // Every unlisted mode, negative ones included, lands here and still casts target to
            // MultiTypeAdapter.
            default -> a3.m_2.t(((MultiTypeAdapter) target).extra);
        }
    }
}
