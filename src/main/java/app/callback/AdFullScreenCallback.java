package app.callback;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Handles the full screen events of a shown app open ad. */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;
    public final AdCallback callback;
    public final Activity activity;

    public AdFullScreenCallback(Activity activity, AppOpenAdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Dismissal and show failure both clear the ad before calling loadAd. Otherwise isAdAvailable
     * would stay true and block the next load for up to four hours.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        manager.showing = false;

        // The caller continues only after showing is reset.
        callback.onAdDone();
        // load next ads instance
        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.showing = false;

        callback.onAdDone();
        // load next ads instance
        manager.loadAd(activity);
    }

    /**
     * Nothing more happens on show, because showing was already set in showAdIfReady.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
