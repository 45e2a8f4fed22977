// Stand-in for Google Mobile Ads' nativead.NativeAd (play-services-ads is not on the class path): no
// native ad is ever delivered by the stand-in AdLoader.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
