// Stand-in for the news ad manager (its ad networks - AdMob, Ad Manager, Meta, AppLovin, Unity, ironSource,
// Wortise, StartApp - are not served here): it keeps the ad settings it is given and loads nothing, so no
// banner, interstitial, native or app open ad is ever shown.
package admanager;

import android.app.Activity;

import adunits.NativeAdLoader;
import app.ui.ObjectPair;
import app.settings.AppPreferences;

/** The news screens' ad manager (banner, interstitial, native, app open, consent). */
public class AdManager {

    public final Activity activity;
    /** "ads_setting" preferences (ad network, unit ids, placements). */
    public final AppPreferences adsPref;
    /** "setting" preferences (theme). */
    public final AppPreferences sharedPref;
    /** Consent holder: second = the activity, first = the consent information once requested. */
    public final ObjectPair consent;
    public Object appOpenAd;
    public Object nativeAd;
    public boolean bannerVisible;

    public AdManager(Activity activity) {
        this.activity = activity;
        this.adsPref = new AppPreferences(activity, 0);
        this.sharedPref = new AppPreferences(activity, 1);
        this.consent = new ObjectPair(null, activity);
        this.nativeAd = new NativeAdLoader(activity);
    }

    public void initialize() {
    }

    public void initAds() {
    }

    public void loadBanner(boolean enabled) {
        bannerVisible = false;
    }

    public void loadBannerAd(boolean enabled) {
        loadBanner(enabled);
    }

    public void setBannerVisible(boolean enabled) {
        bannerVisible = false;
    }

    public void resumeBannerAd(boolean enabled) {
        setBannerVisible(enabled);
    }

    public void destroyBannerAd() {
        bannerVisible = false;
    }

    public void destroy() {
        destroyBannerAd();
    }

    public void release() {
        destroyBannerAd();
    }

    public void configureInterstitial(int interval, boolean enabled) {
    }

    public void loadInterstitial(int interval, boolean enabled) {
    }

    public void loadInterstitialAd(int interval, boolean enabled) {
    }

    public void loadInterstitialAd() {
    }

    /** No interstitial is ever loaded, so nothing is shown. */
    public void showInterstitialAd() {
    }

    public void onActivityFinish(Activity activity) {
    }
}
