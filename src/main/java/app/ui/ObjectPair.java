package app.ui;

import android.app.Activity;

import app.settings.AppPreferences;

/**
 * Two roles of the news home. Pager controller (ctor (Activity)): first = the activity, second = its
 * "setting" preferences. Consent holder of the ad manager (ctor (Object, Object)): first = the consent
 * information once requested, second = the activity.
 */
public final class ObjectPair {

    public Object first;
    public Object second;

    public ObjectPair(Activity activity) {
        this.first = activity;
        this.second = new AppPreferences(activity, 1);
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
