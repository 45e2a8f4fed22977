package app.handlers;

import android.os.CountDownTimer;
import android.webkit.WebView;

import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;

/**
 * Login steps of the fast site page, run when the timer ends (twin of CitizenLoginTimer).
 * Kinds 0 and 1 read whether the login modal is open (StringResultCallback 0 / 2); any other kind
 * types the saved user and password into the modal and reads the captcha (FastwebResultCallback 2).
 */
public final class LoginRetryTimer extends CountDownTimer {
    public final LiteFastwebsiteActivity activity;
    public final int kind;

    public LoginRetryTimer(LiteFastwebsiteActivity activity, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                activity.webView.evaluateJavascript("document.getElementById('login-modal').style.display", new StringResultCallback(this, 0));
                break;
            case 1:
                activity.webView.evaluateJavascript("document.getElementById('login-modal').style.display", new StringResultCallback(this, 2));
                break;
            default:
                WebView webView = activity.webView;
                // Stored credentials are quoted as JS string literals so quotes in them cannot break the script
                String username = activity.choicePrefs.getString("userId", "");
                webView.loadUrl("javascript:(function() {  document.getElementById('username').value=" + JSONObject.quote(username) + ";})()");
                String password = activity.choicePrefs.getString("password", "");
                webView.loadUrl("javascript:(function() {  document.getElementById('password').value=" + JSONObject.quote(password) + ";})()");
                webView.evaluateJavascript("document.getElementById('txtCaptcha').value", new FastwebResultCallback(activity, 2));
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
