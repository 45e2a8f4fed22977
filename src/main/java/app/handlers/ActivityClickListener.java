package app.handlers;

import android.view.View;

import app.ads.DelayedActionTimer;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;

/**
 * Controls of the fast site screen. 0: the native login button, for a login typed into the page:
 * the user name is read (FastwebResultCallback 5, which then reads the password) and the page's
 * login form is sent 200 ms later. 1: back arrow. 2: language button, which reloads the portal
 * page with its locale switch (request_locale), English and Bengali in turn.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final LiteFastwebsiteActivity activity;
    public final int kind;
    private boolean english;

    public ActivityClickListener(LiteFastwebsiteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.webView.evaluateJavascript("document.getElementById('username').value;",
                        new FastwebResultCallback(activity, 5));
                new DelayedActionTimer(this, 200L, 200L, 2).start();
                return;
            case 1:
                activity.onBackPressed();
                return;
            default:
                english = !english;
                activity.webView.loadUrl(new AppPreferences(activity, 1).getPortalUrl(
                        "https://banglarbhumi.gov.in/BanglarBhumi/Home.action?request_locale=" + (english ? "en" : "bn_IN")));
                return;
        }
    }
}
