// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package app.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Native ad row of the news post and video lists: with no ad to show the row stays hidden. */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final View nativeAdView;
    public final View adContainer;

    public NativeAdViewHolder(View view) {
        super(view);
        this.nativeAdView = view;
        this.adContainer = view;
    }

    public void loadNativeAd(Context context, String adStatus, String adType, String backupAds, String adMobId,
                             String adManagerId, String fanId, String appLovinId, String appLovinZoneId,
                             String wortiseId, boolean darkTheme, String style) {
        itemView.setVisibility(View.GONE);
    }
}
