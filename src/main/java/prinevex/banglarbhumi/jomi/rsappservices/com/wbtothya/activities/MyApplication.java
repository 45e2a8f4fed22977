package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import app.callback.AdInitLogger;
import app.callback.AppOpenAdManager;

/**
 * The app's Application (android:name in the manifest). It owns the one app-open ad manager that
 * both splash screens go through: SplashScreen as launchManager, the news ActivitySplash as
 * initializer. With no ad loaded, AppOpenAdManager.showAdIfReady calls onAdDone() at once.
 */
public class MyApplication extends Application {

    public AppOpenAdManager launchManager;
    public AppOpenAdManager initializer;

    @Override
    public void onCreate() {
        super.onCreate();
        // What the merged FirebaseInitProvider does in a full build: the default app exists only
        // when the google-services values are present, otherwise this returns null.
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, new AdInitLogger());
        launchManager = new AppOpenAdManager();
        initializer = launchManager;
        launchManager.loadAd(this);
        // What Picasso's own provider does in a merged build (once a process): Picasso.get() gets the context.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
    }
}
