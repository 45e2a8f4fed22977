package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.RemoteConfigCompleteListener;

/**
 * Multi-purpose app class. The 4-argument form is the home screen's alert banner: it fetches and
 * activates Remote Config (minimum fetch interval 14400 s) and hands the result to
 * RemoteConfigCompleteListener, which shows or hides the marquee text and the link. The
 * (Object, int) form is the other screens' callbacks, told apart by kind; b is their target.
 */
public final class k3_2 {

    public final Object b;
    public final int kind;

    public k3_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    public k3_2(Activity activity, TextView marqueeText, TextView urlText, LinearLayout layout) {
        this.b = activity;
        this.kind = 0;
        // Without the project's Firebase values no default app exists, and there is no config to
        // fetch: the banner stays as laid out (hidden).
        if (FirebaseApp.getApps(activity).isEmpty()) {
            Log.w("FirebaseHandlerRemoteConfig", "No Firebase app configured, alert banner not fetched");
            return;
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(14400L)
                .build());
        config.fetchAndActivate().addOnCompleteListener(activity,
                new RemoteConfigCompleteListener(config, marqueeText, urlText, activity, layout));
    }
}
