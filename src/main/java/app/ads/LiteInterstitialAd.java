/*
 * Starts loading an interstitial for the lite ad unit as soon as it is built. showAd later shows
 * it if interstitialAd is set; otherwise it calls the dispatch callback's onAdClosed at once, so
 * the caller still moves on.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adload.InterstitialLoadCallback;
import app.callbacks.DispatchHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class LiteInterstitialAd {

  public InterstitialAd interstitialAd;
  public DispatchHandler callback;
  public boolean dismissed = false;

  public LiteInterstitialAd(Activity activity) {

    AdRequest adRequest = new AdRequest.Builder().build();

    InterstitialAd.load(
        activity,
        activity.getResources().getString(R.string.Admob_i_2023_lite_App_ver),
        adRequest,
        new InterstitialLoadCallback(this, 3));
  }

  public final void showAd(Activity activity) {
    // Once dismissed is true, showAd does nothing, not even the callback.
    if (dismissed) return;

    if (interstitialAd != null) {
      interstitialAd.show(activity);
    } else {
      if (callback != null) {
        callback.onAdClosed();
      }
    }
  }
}
