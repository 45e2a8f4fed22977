// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import adunits.AppOpenAdLoader;

/** Full-screen callback of the news app open ad (kind 0 backup network, 1 main network). */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdLoader config;
    public final int kind;

    public AdFullScreenCallback(AppOpenAdLoader config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
