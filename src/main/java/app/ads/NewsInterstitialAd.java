/*
 * Starts loading the news interstitial when constructed. showAd displays it if interstitialAd is
 * set, or calls the callback's onAdClosed at once when it is not, so callers can continue either
 * way. clearCallback detaches the full-screen content callback from a loaded ad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adload.InterstitialLoadCallback;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class NewsInterstitialAd {

  public InterstitialAd interstitialAd;
  public InterstitialAdCallback callback;
  public boolean dismissed = false;

  public NewsInterstitialAd(Activity activity) {

    AdRequest adRequest = new AdRequest.Builder().build();

    InterstitialAd.load(
        activity,
        activity.getResources().getString(R.string.AdMob_Interstitial_news),
        adRequest,
        new InterstitialLoadCallback(this, 2));
  }

  public final void showAd(Activity activity) {
    // After dismissed is set, showAd returns without showing anything or calling back.
    if (dismissed) return;

    if (interstitialAd != null) {
      interstitialAd.show(activity);
    } else {
      // No ad loaded: continue as if it had been closed
      if (callback != null) {
        callback.onAdClosed();
      }
    }
  }

  public final void clearCallback() {
    if (interstitialAd != null) {
      // Passing null stops later show and dismiss events from reaching the earlier callback; with
      // no ad loaded there is nothing to clear.
      interstitialAd.setFullScreenContentCallback(null);
    }
  }
}
