package app.callback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads and shows app open ads.
 */
public final class AppOpenAdManager {

    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms. The int product fits well within int range before
     * widening to long.
     */
    private static final long FOUR_HOURS_IN_MILLI_SECONDS = 4 * 60 * 60 * 1000;
    /**
     * A loadTime of 0 never counts as fresh, because isAdAvailable checks for a null ad first.
     */
    public long loadTime = 0;
    public AppOpenAd appOpenAd = null;
    public boolean loading = false;
    public boolean showing = false;

    public AppOpenAdManager() {
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // An ad counts as available only when it is held and its age is under four hours. An older
        // ad is treated as missing.
        return this.appOpenAd != null
                && (new Date()).getTime() - this.loadTime < FOUR_HOURS_IN_MILLI_SECONDS;
    }

    /**
     * Request an ad.
     */
    public void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (loading || isAdAvailable()) {
            return;
        }
        // The flag is set before the request so that repeat calls return early.
        // AppOpenLoadCallback clears it on success and on failure.
        loading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context,
                "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenLoadCallback(this)
        );
    }

    public void showAdIfReady(Activity activity, AdCallback callback) {
        // If the app open ad is already showing, do not show the ad again.
        if (showing) {
            return;
        }
        // If the app open ad is not available yet, callback.
        if (!isAdAvailable()) {
            callback.onAdDone();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, this, callback));
        // showing is set before show, so a second call during display returns early without
        // calling onAdDone.
        showing = true;
        appOpenAd.show(activity);
    }
}
