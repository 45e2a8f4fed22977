// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package adunits;

import android.app.Activity;

/** Native ad of the news exit panel. */
public class NativeAdLoader {
    public final Activity activity;
    public String adStatus;
    public String adNetwork;
    public String backupAdNetwork;
    public String adMobNativeId;
    public String adManagerNativeId;
    public String fanNativeId;
    public int placementStatus;
    public boolean darkTheme;
    public boolean legacyGdpr;
    public int lightBackground;
    public int darkBackground;
    public String nativeAdStyle;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    /** Loads nothing: the native ad view stays empty. */
    public void load() {
    }
}
