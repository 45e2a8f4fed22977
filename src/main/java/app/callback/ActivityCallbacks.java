package app.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.InterstitialAdCallback;
import app.ads.RemoteConfigCompleteListener;
import remoteconfig.LocalRemoteConfig;
import app.dialog.ScreenButtonListener;
import app.dialogs.OwnerSessionListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.RsLrDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.IndexSearchByNameActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.SearchByQueryNoActivity;

/**
 * Multi-purpose app class. The 4-argument form is the home screen's alert banner: it fetches and
 * activates Remote Config (minimum fetch interval 14400 s), or reads the local replacement server's
 * values when config_host is set, and hands the result to
 * RemoteConfigCompleteListener, which shows or hides the marquee text and the link. The
 * (Object, int) form is the other screens' callbacks, told apart by kind, acting on target.
 */
public final class ActivityCallbacks implements InterstitialAdCallback, Response.ErrorListener, PdfSaveCallback {

    public final Object target;
    public final int kind;

    public ActivityCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActivityCallbacks(Activity activity, TextView marqueeText, TextView urlText, LinearLayout layout) {
        this.target = activity;
        this.kind = 0;
        // config_host in the private preferences "setting" names the local replacement server,
        // whose values the client gets instead of fetching them (stubs/remoteconfig).
        String host = activity.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("config_host", null);
        if (host != null) {
            FirebaseRemoteConfig local = LocalRemoteConfig.client(activity);
            LocalRemoteConfig.fetchAndActivate(local, host).addOnCompleteListener(activity,
                    new RemoteConfigCompleteListener(local, marqueeText, urlText, activity, layout));
            return;
        }
        // Without the project's Firebase values no default app exists, and there is no config to
        // fetch: the banner stays as laid out (hidden).
        if (FirebaseApp.getApps(activity).stream().noneMatch(FirebaseApp::isDefaultApp)) {
            Log.w("FirebaseHandlerRemoteConfig", "No Firebase app configured, alert banner not fetched");
            return;
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(14400L)
                .build());
        config.fetchAndActivate().addOnCompleteListener(activity,
                new RemoteConfigCompleteListener(config, marqueeText, urlText, activity, layout));
    }

    /**
     * The screens' interstitial closed (or none had loaded): 20 closes the lite HomeActivity, 25 and
     * 26 close their registration screen.
     */
    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 20:
                ((HomeActivity) target).finish();
                break;
            case 25:
                ((IndexSearchByNameActivity) target).finish();
                break;
            case 26:
                ((SearchByQueryNoActivity) target).finish();
                break;
            default:
                break;
        }
    }

    /**
     * A lite request failed: 21 OwnerDetails (alert with Cancel / web version, OwnerSessionListener),
     * 22 RsLrDetails (alert with OK). The progress bar is hidden first.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 21: {
                OwnerDetails owner = (OwnerDetails) target;
                owner.progressBar.setVisibility(View.GONE);
                View view = owner.getLayoutInflater().inflate(R.layout.lite_custome_alert, null);
                ((TextView) view.findViewById(R.id.alert_text)).setText(String.valueOf(error));
                AlertDialog dialog = new AlertDialog.Builder(owner, AlertDialog.THEME_HOLO_LIGHT).setView(view).create();
                dialog.show();
                view.findViewById(R.id.btn_dialog)
                        .setOnClickListener(new OwnerSessionListener(this, dialog, 0));
                view.findViewById(R.id.btn_smartsearch_web)
                        .setOnClickListener(new OwnerSessionListener(this, dialog, 1));
                break;
            }
            case 22: {
                RsLrDetails details = (RsLrDetails) target;
                details.progressBar.setVisibility(View.GONE);
                View view = details.getLayoutInflater().inflate(R.layout.lite_custome_alert_ok, null);
                ((TextView) view.findViewById(R.id.alert_text)).setText(String.valueOf(error));
                AlertDialog dialog = new AlertDialog.Builder(details, AlertDialog.THEME_HOLO_LIGHT).setView(view).create();
                dialog.show();
                view.findViewById(R.id.btn_dialog).setOnClickListener(new ScreenButtonListener(dialog, 7));
                break;
            }
            default:
                break;
        }
    }

    /** Kind 24: the mouza map PDF is written; the saved files open, as after a record is saved. */
    @Override
    public final void onPdfSaved(String path) {
        Lite_Mouzamap map = (Lite_Mouzamap) target;
        map.loadingDialog.dismiss();
        Intent intent = new Intent(map.getApplicationContext(), SavedFiles.class);
        intent.putExtra("sig", 1);
        map.startActivity(intent);
        Toast.makeText(map, "Information collected and stored.", Toast.LENGTH_LONG).show();
    }

    /** Kind 24: the mouza map PDF could not be written. */
    @Override
    public final void onPdfFailed() {
        Lite_Mouzamap map = (Lite_Mouzamap) target;
        map.loadingDialog.dismiss();
        Toast.makeText(map, "Could not save the map. Please try again.", Toast.LENGTH_LONG).show();
    }
}
