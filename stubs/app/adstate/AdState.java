// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package app.adstate;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** App open ad state shared by the news screens. */
public final class AdState {
    public static boolean appOpenAdEnabled = false;
    public static AppOpenAd appOpenAd;

    private AdState() {
    }
}
