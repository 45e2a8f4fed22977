/*
 * Receives the results of JavaScript evaluated in LiteFastwebsiteActivity's web view and acts on
 * each result according to kind. onReceiveValue casts the result to String and passes it to
 * handleResult. Depending on kind, handleResult stores the value, writes it into a page field, or
 * starts the next evaluation with another callback, so some kinds form chains. Kind 2 fills the
 * captcha, submits the login and starts a LoginRetryTimer. Kind 5 records the user id and then
 * reads the password. Kinds 9 and above pass the value on to PrintResultCallback. Results arrive
 * JSON-encoded, which is why most branches strip double quotes.
 */
package app.handlers;

import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import text.StringUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;

public final class FastwebResultCallback implements ValueCallback {

    public final LiteFastwebsiteActivity activity;

    public final int kind;

    public FastwebResultCallback(LiteFastwebsiteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // Every kind takes the same path here; kind matters only inside handleResult.
        switch (kind) {
            case 0:
                handleResult((String) o);
                return;
            case 1:
                handleResult((String) o);
                return;
            case 2:
                handleResult((String) o);
                return;
            case 3:
                handleResult((String) o);
                return;
            case 4:
                handleResult((String) o);
                return;
            case 5:
                handleResult((String) o);
                return;
            case 6:
                handleResult((String) o);
                return;
            case 7:
                handleResult((String) o);
                return;
            case 8:
                handleResult((String) o);
                return;
            case 9:
                handleResult((String) o);
                return;
            default:
                handleResult((String) o);
                return;
        }
    }

    public final void handleResult(String value) {
        String cleaned;
        switch (kind) {
            case 0:
                // For example, a result of "abc" in quotes is stored as abc under store_key.
                cleaned = value.replaceAll("\"", "");
                activity.choiceEditor.putString("store_key", cleaned);
                activity.choiceEditor.apply();
                return;
            case 1:
                // Spaces are removed as well, so a quoted "ab 12" becomes ab12. JSONObject.quote
                // then wraps it as a JavaScript string literal, so quotes inside it cannot end the
                // script early.
                cleaned = value.replaceAll("\"", "").replaceAll(" ", "");
                activity.webView.loadUrl("javascript:(function() {  document.getElementById('drawText1').value=" + JSONObject.quote(cleaned) + ";})()");
                return;
            case 2:
                cleaned = value.replaceAll("\"", "").replaceAll(" ", "");
                activity.webView.loadUrl("javascript:(function() {  document.getElementById('txtInput').value=" + JSONObject.quote(cleaned) + ";})()");
                // The submit click is queued after the field fill, and a LoginRetryTimer of kind 0
                // runs 3000 ms later.
                activity.webView.loadUrl("javascript:(function(){document.getElementById('loginsubmit').click();})()");
                new LoginRetryTimer(activity, 3000L, 3000L, 0).start();
                return;
            case 3:
                // While the login modal still reports block, this check re-arms itself with a
                // fresh kind-3 callback and hides the submit button. Once the modal no longer
                // reports block, saveLoginStep becomes 1.
                if (value.contains("block")) {
                    WebView webView = activity.webView;
                    webView.evaluateJavascript("document.getElementById('login-modal').style.display;",
                            new FastwebResultCallback(activity, 3));
                    webView.loadUrl("javascript:(function() {  document.getElementById('loginsubmit').style.display='none';})();");
                    return;
                }
                activity.saveLoginStep = 1;
                return;
            case 4:
                WebView webView2 = activity.webView;
                String encodedScript;
                String decodedScript;
                ScriptResultCallback scriptCallback;

                // The display value decides which element's inner HTML is read and whether
                // ScriptResultCallback kind 0 or kind 1 receives it.
                if (value.contains("none")) {
                    encodedScript = "ZG9jdW1lbnQuZ2V0RWxlbWVudEJ5SWQoJ3Bsb3RkZXRhaWxzJykuaW5uZXJIVE1M";
                    decodedScript = new String(Base64.decode(encodedScript, Base64.DEFAULT),
                            StandardCharsets.UTF_8);
                    scriptCallback = new ScriptResultCallback(this, 0);
                } else {
                    encodedScript = "ZG9jdW1lbnQuZ2V0RWxlbWVudEJ5SWQoJ2toZGV0YWlscycpLmlubmVySFRNTA==";
                    decodedScript = new String(Base64.decode(encodedScript, Base64.DEFAULT),
                            StandardCharsets.UTF_8);
                    scriptCallback = new ScriptResultCallback(this, 1);
                }

                webView2.evaluateJavascript(decodedScript, scriptCallback);
                return;
            case 5:
                cleaned = value.replaceAll("\"", "");
                // typedUserId is set first. StringResultCallback kind 3 then fills typedPassword
                // from the password field.
                activity.typedUserId = cleaned;
                activity.webView.evaluateJavascript("document.getElementById('password').value;",
                        new StringResultCallback(this, 3));
                return;
            case 6:
                // Only hyphens are removed here, and double quotes are kept. StringUtils.concat
                // combines the current locationValues, the cleaned value and the ::: separator.
                String district = value.replaceAll("-", "");
                activity.locationValues = StringUtils.concat(new StringBuilder(), activity.locationValues, district, ":::");
                return;
            case 7:
                // Colons are removed along with hyphens, so the stored piece cannot itself contain
                // the ::: separator.
                String block = value.replaceAll(":", "").replaceAll("-", "");
                activity.locationValues = StringUtils.concat(new StringBuilder(), activity.locationValues, block, ":::");
                return;
            case 8:
                String mouza = value.replaceAll(":", "").replaceAll("-", "");
                activity.locationValues = StringUtils.concat(new StringBuilder(), activity.locationValues, mouza, ":::");
                return;
            case 9:
                // The value from the earlier read travels, together with the plot number read
                // here, into PrintResultCallback kind 0.
                activity.webView.evaluateJavascript("document.getElementById('txtBataPlotNo').value;",
                        new PrintResultCallback(this, value, 0));
                return;
            default:
                // Any kind above 9 pairs the value with the khatian field instead, through
                // PrintResultCallback kind 1.
                activity.webView.evaluateJavascript("document.getElementById('txtKhatian2').value;",
                        new PrintResultCallback(this, value, 1));
                return;
        }
    }
}
