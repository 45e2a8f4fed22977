package app.adload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.LiteInterstitialAd;
import app.ads.NewsInterstitialAd;

/**
 * Load result of an interstitial holder: kind 2 NewsInterstitialAd, 3 LiteInterstitialAd. A loaded
 * ad is kept in the holder; once it is dismissed (or fails to show) the holder is marked dismissed,
 * the ad is dropped and the holder's callback continues the screen. A failed load leaves the ad
 * null, so showAd calls the callback at once.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Object holder;
    public final int kind;

    public InterstitialLoadCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        if (kind == 2) {
            ((NewsInterstitialAd) holder).interstitialAd = ad;
        } else {
            ((LiteInterstitialAd) holder).interstitialAd = ad;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adFinished();
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    private void adFinished() {
        if (kind == 2) {
            NewsInterstitialAd ads = (NewsInterstitialAd) holder;
            ads.dismissed = true;
            ads.interstitialAd = null;
            if (ads.callback != null) {
                ads.callback.onAdClosed();
            }
        } else {
            LiteInterstitialAd ads = (LiteInterstitialAd) holder;
            ads.dismissed = true;
            ads.interstitialAd = null;
            if (ads.callback != null) {
                ads.callback.onAdClosed();
            }
        }
    }
}
