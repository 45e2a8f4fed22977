package com.unity3d.services.ads.gmascar.managers;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.BottomBannerAdController;
import app.ads.NativeAdHolder;
import app.ads.NativeAdTemplateListener;
import app.ads.TopBannerAdController;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Multi-purpose Runnable (target, kind). Kind 5: the top banner load, 6: the bottom banner load
 * (posted on the controller's ad_view_container), 7: the native ad load of a NativeAdHolder. The
 * news screens' kinds (8 and up) are told apart the same way.
 */
public final class a_2 implements Runnable {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                TopBannerAdController c = (TopBannerAdController) target;
                c.adView = loadBanner(c.activity, c.adContainer, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        c.adLoaded = true;
                    }
                });
                return;
            }
            case 6: {
                BottomBannerAdController c = (BottomBannerAdController) target;
                c.adView = loadBanner(c.activity, c.adContainer, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        c.adLoaded = true;
                    }
                });
                return;
            }
            case 7: {
                NativeAdHolder h = (NativeAdHolder) target;
                AdLoader adLoader = new AdLoader.Builder(h.activity, h.activity.getString(R.string.AdMob_Native))
                        .forNativeAd(new NativeAdTemplateListener(h))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
                return;
            }
            default:
                return;
        }
    }

    /**
     * An adaptive banner as wide as the container (the screen width while the container has not
     * been measured), put into the container and loaded.
     */
    private static AdView loadBanner(Activity activity, FrameLayout container, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.AdMob_Banner));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        int adWidth = (int) (widthPixels / metrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.setAdListener(listener);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
