package app.handlers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

/**
 * Values read from the citizen-service portal page (twin of FastwebResultCallback).
 * 0: the typed user name (then the password is read, StringResultCallback 7); 2: the captcha,
 * typed into the answer field before the form is sent; any other kind: the login modal's display,
 * polled while it is open, and a closed modal marks a manual login (clickCount 1).
 */
public final class CitizenJsCallback implements ValueCallback {
    public final Lite_Citizen_service citizenService;
    public final int kind;

    public CitizenJsCallback(Lite_Citizen_service citizenService, int kind) {
        this.kind = kind;
        this.citizenService = citizenService;
    }

    @Override
    public final void onReceiveValue(Object o) {
        String value = (String) o;
        Lite_Citizen_service service = citizenService;
        switch (kind) {
            case 0:
                service.userId = value.replaceAll("\"", "");
                service.webView.evaluateJavascript("document.getElementById('password').value;",
                        new StringResultCallback(this, 7));
                return;
            case 2:
                String answer = value.replaceAll("\"", "").replaceAll(" ", "");
                service.webView.loadUrl("javascript:(function() {  document.getElementById('txtInput').value=" + JSONObject.quote(answer) + ";})()");
                service.webView.loadUrl("javascript:(function(){document.getElementById('loginsubmit').click();})()");
                new CitizenLoginTimer(service, 3000L, 3000L, 0).start();
                return;
            default:
                if (value.contains("block")) {
                    WebView webView = service.webView;
                    webView.evaluateJavascript("document.getElementById('login-modal').style.display;", this);
                    webView.loadUrl("javascript:(function() {  document.getElementById('loginsubmit').style.display='none';})();");
                    return;
                }
                service.saveLoginStep = 1;
                return;
        }
    }
}
