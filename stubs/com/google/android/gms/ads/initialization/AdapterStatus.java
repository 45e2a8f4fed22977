// Stand-in for Google Mobile Ads' initialization.AdapterStatus (play-services-ads is not on the class path).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
