/*
 * Shows one image, given by URL in the intent, in a zoomable full-screen view loaded through
 * Glide, under a toolbar whose color follows a stored dark-theme switch. Neither menu item acts at
 * once: each posts a WebViewImageRunnable that runs 300 ms later. downloadImage is the public
 * entry that hands the same URL to AppUtils for saving.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.WebViewImageRunnable;

import utils.AppUtils;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.TouchImageView;

public class ActivityWebViewImage extends AppCompatActivity {

    public AppPreferences urlConfig;
    /**
     * Read once in onCreate from the "image_url" extra. Both the Glide load and downloadImage use
     * it, so it must be non-null before either runs.
     */
    public String imageUrl;
    public TouchImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_full_screen_image);
        AppUtils.setupWindow(this);

        urlConfig = new AppPreferences(this, 1);

        imageUrl = getIntent().getStringExtra("image_url");
        imageView = findViewById(R.id.image);

        // Spaces become %20 only for display, so "my photo.jpg" loads as "my%20photo.jpg".
        // DiskCacheStrategy.ALL caches both the fetched data and the resized result, and the
        // placeholder shows until loading ends.
        Glide.with(this)
                .load(imageUrl.replace(" ", "%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .apply(AppUtils.thumbnailRequest(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // load theme
        final SharedPreferences sharedPref = getSharedPreferences("setting", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edt = sharedPref.edit();
        // Reads the "theme" key of the "setting" file, which is separate from urlConfig; a missing
        // key counts as light.
        Boolean dark = sharedPref.getBoolean("theme", false);
        if (dark) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_toolbar));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_light_primary));
        }

        if (getSupportActionBar() != null) {
            // The title is cleared so the bar shows only its color and menu.
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wbtothya_menu_image, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both items delay their action by 300 ms through a Handler on the main looper. The int
        // given to WebViewImageRunnable selects the action: 0 for close_image and 1 for
        // save_image.
        if (id == R.id.close_image) {
            Handler closeImageHandler = new Handler();
            closeImageHandler.postDelayed(new WebViewImageRunnable(this, 0), 300);
            return true;
        } else if (id == R.id.save_image) {
            Handler downloadImageHandler = new Handler();
            downloadImageHandler.postDelayed(new WebViewImageRunnable(this, 1), 300);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // saves the image from its own url, named by its file name
    public final void downloadImage() {
        // A URL whose path is "/photos/cat.jpg" yields "cat.jpg". The raw URL is passed on, not
        // the %20 form, and a URL with no path gives a null name.
        String imageName = Uri.parse(imageUrl).getLastPathSegment();
        AppUtils.downloadImage(this, imageName, imageUrl);
    }
}
