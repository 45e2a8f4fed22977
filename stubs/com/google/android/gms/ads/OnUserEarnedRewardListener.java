// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not on the class path).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
