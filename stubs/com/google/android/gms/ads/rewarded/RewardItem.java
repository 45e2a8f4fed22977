// Stand-in for Google Mobile Ads' rewarded.RewardItem (play-services-ads is not on the class path).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
