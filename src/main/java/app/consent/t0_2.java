package app.consent;

import android.app.Activity;

import app.settings.AppPreferences;

/**
 * Two roles of the news home. Pager controller (ctor (Activity)): b = the activity, d = its
 * "setting" preferences. Consent holder of the ad manager (ctor (Object, Object)): b = the consent
 * information once requested, d = the activity.
 */
public final class t0_2 {

    public Object b;
    public Object d;

    public t0_2(Activity activity) {
        this.b = activity;
        this.d = new AppPreferences(activity, 1);
    }

    public t0_2(Object b, Object d) {
        this.b = b;
        this.d = d;
    }
}
