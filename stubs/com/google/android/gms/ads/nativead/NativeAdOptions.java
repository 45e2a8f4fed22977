// Stand-in for Google Mobile Ads' nativead.NativeAdOptions (play-services-ads is not on the class path).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
