// Stand-in for Google Mobile Ads' initialization.OnInitializationCompleteListener (play-services-ads is not on the class path).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
