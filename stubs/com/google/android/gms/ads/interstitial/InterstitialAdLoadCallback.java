// Stand-in for Google Mobile Ads' interstitial.InterstitialAdLoadCallback (play-services-ads is not on the class path).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
