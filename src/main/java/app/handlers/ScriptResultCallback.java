package app.handlers;

import android.webkit.ValueCallback;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;

/**
 * The shown record's HTML, read from the fast site page to be saved: kind 0 the plot details,
 * kind 1 the khatian details. The HTML and the kind are kept on the screen, and the form's
 * location and numbers are read next (readFormValues), which ends in PrintResultCallback.
 */
public final class ScriptResultCallback implements ValueCallback {
    public final FastwebResultCallback callback;
    public final int kind;

    public ScriptResultCallback(FastwebResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        LiteFastwebsiteActivity activity = callback.activity;
        activity.recordHtml = (String) value;
        activity.recordKind = String.valueOf(kind);
        activity.locationValues = "";
        activity.readFormValues();
    }
}
