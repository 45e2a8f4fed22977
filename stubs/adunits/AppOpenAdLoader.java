// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package adunits;

import android.app.Activity;

/** App open ad of the news home. */
public class AppOpenAdLoader {
    public final Activity activity;
    public String adStatus;
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobAppOpenId;
    public String adManagerAppOpenId;

    public AppOpenAdLoader(Activity activity) {
        this.activity = activity;
    }

    /** Loads nothing: app.adstate.AdState.appOpenAd stays null. */
    public void load() {
    }
}
