// Stand-in for Google Mobile Ads' nativead.NativeAdView (play-services-ads is not on the class path): an
// empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void destroy() {
    }
}
