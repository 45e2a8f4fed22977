/*
 * A countdown timer that runs one step of the automated citizen login when it ends; its ticks do
 * nothing. Kinds 0 and 1 read the login modal's display style and pass it to StringResultCallback
 * kinds 5 and 6, and kind 6 can start another CitizenLoginTimer. Any other kind fills the username
 * and password fields from stored preferences, then reads the captcha field into CitizenJsCallback
 * kind 2.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.webkit.WebView;

import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

public final class CitizenLoginTimer extends CountDownTimer {
    public final Lite_Citizen_service service;
    public final int kind;

    public CitizenLoginTimer(Lite_Citizen_service service, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // StringResultCallback kind 5 reveals the page and hides progress only when the
                // modal's display is block.
                StringResultCallback callback0 = new StringResultCallback(this, 5);
                service.webView.evaluateJavascript("document.getElementById('login-modal').style.display", callback0);
                break;
            case 1:
                // StringResultCallback kind 6 does one of three things. It hands the login to the
                // user when no userId is stored, starts a kind-2 timer when one is stored, or
                // polls again with a kind-1 timer while the modal is not block.
                StringResultCallback callback1 = new StringResultCallback(this, 6);
                service.webView.evaluateJavascript("document.getElementById('login-modal').style.display", callback1);
                break;
            default:
                WebView webView = service.webView;
                // Stored credentials are quoted as JS string literals so quotes in them cannot break the script
                String username = service.prefs.getString("userId", "");
                webView.loadUrl("javascript:(function() {  document.getElementById('username').value=" + JSONObject.quote(username) + ";})()");
                String password = service.prefs.getString("password", "");
                webView.loadUrl("javascript:(function() {  document.getElementById('password').value=" + JSONObject.quote(password) + ";})()");
                // Both branches issue the same captcha read, so an exception in the first attempt
                // leads to a single second attempt.
                try {
                    CitizenJsCallback callback = new CitizenJsCallback(service, 2);
                    webView.evaluateJavascript("document.getElementById('txtCaptcha').value", callback);
                } catch (Exception e) {
                    CitizenJsCallback fallback = new CitizenJsCallback(service, 2);
                    webView.evaluateJavascript("document.getElementById('txtCaptcha').value", fallback);
                }
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
