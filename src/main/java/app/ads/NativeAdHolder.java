package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The activity is fixed at construction; the native ad field starts null and can be reassigned.
 */
public final class NativeAdHolder {
    public final Activity activity;
    public NativeAd nativeAd;

    public NativeAdHolder(Activity activity) {
        this.activity = activity;
    }
}
