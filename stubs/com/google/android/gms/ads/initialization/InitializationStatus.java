// Stand-in for Google Mobile Ads' initialization.InitializationStatus (play-services-ads is not on the class path).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
