/*
 * Receives the string results of WebView JavaScript evaluations for several screens and continues
 * the flow chosen by kind. The target is typed as Object, and each kind casts it to a specific
 * class. Kinds 0 and 2 expect LoginRetryTimer, kind 1 MultiModeWebViewClient, kind 3
 * FastwebResultCallback, kind 4 LiteWebMainActivity, kinds 5 and 6 CitizenLoginTimer, and kind 7
 * CitizenJsCallback. Other kinds use only the result. Pairing a kind with the wrong target throws
 * ClassCastException. Kinds 2 and 6 apply the same login-modal logic to the two login screens:
 * they either hand control to the user or start another timer.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import app.ads.DelayedActionTimer;
import app.ads.DialogActionClickListener;
import app.consent.MultiModeWebViewClient;
import app.tasks.TaskRunnable;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

public final class StringResultCallback implements ValueCallback {
    public final Object target;
    public final int kind;

    public StringResultCallback(Object activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Every kind takes the same path, and the cast means a non-String result throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                handleResult((String) value);
                return;
            case 1:
                handleResult((String) value);
                return;
            case 2:
                handleResult((String) value);
                return;
            case 3:
                handleResult((String) value);
                return;
            case 4:
                handleResult((String) value);
                return;
            case 5:
                handleResult((String) value);
                return;
            case 6:
                handleResult((String) value);
                return;
            case 7:
                handleResult((String) value);
                return;
            default:
                handleResult((String) value);
                return;
        }
    }

    public final void handleResult(String result) {
        int state = this.kind;
        Object activity = this.target;
        switch (state) {
            case 0:
                // A display value of block shows the page and hides progress; any other value
                // leaves the screen unchanged.
                if (result.contains("block")) {
                    LiteFastwebsiteActivity activity2 = ((LoginRetryTimer) activity).activity;
                    activity2.webView.setVisibility(View.VISIBLE);
                    activity2.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // The evaluated text is matched against browser error-page wording, and the
                // resulting dialog is built on the client's host activity.
                if (result.contains("can't reach this page") || result.contains("can't be reached")) {
                    MultiModeWebViewClient webViewClient = (MultiModeWebViewClient) activity;
                    LiteFastwebsiteActivity host = (LiteFastwebsiteActivity) webViewClient.host;
                    String networkError = "Network Error";
                    String message = "Please Try Letter";
                    String ok = "OK";

                    Dialog dialog = new AlertDialog.Builder(host)
                            .setTitle(networkError)
                            .setMessage(message)
                            .setPositiveButton(ok, new DialogActionClickListener(this, 4))
                            .create();

                    // Showing a dialog on an activity that is finishing can throw, so the dialog
                    // is skipped in that case.
                    if (!((LiteFastwebsiteActivity) webViewClient.host).isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            case 2:
                if (result.contains("block")) {
                    LiteFastwebsiteActivity activity2 = ((LoginRetryTimer) activity).activity;
                    String userId = activity2.choicePrefs.getString("userId", "");
                    // A stored userId shorter than 2 characters counts as none; for example, an
                    // empty default of length 0 takes this branch. The page is then shown with the
                    // app's login button, and the page's own submit button is hidden. Otherwise
                    // progress is shown and a 500 ms LoginRetryTimer of kind 2 takes over.
                    if (userId.length() < 2) {
                        activity2.webView.setVisibility(View.VISIBLE);
                        activity2.progressBar.setVisibility(View.GONE);
                        // The handler is created on the calling thread's looper, so TaskRunnable
                        // kind 10 runs just after this callback returns.
                        new Handler().postDelayed(new TaskRunnable(this, 10), 0L);
                        activity2.loginButton.setVisibility(View.VISIBLE);
                        activity2.webView.loadUrl("javascript:(function() {  document.getElementById('loginsubmit').style.display='none';})();");
                    } else {
                        activity2.progressBar.setVisibility(View.VISIBLE);
                        new LoginRetryTimer(activity2, 500L, 500L, 2).start();
                    }
                    return;
                }
                // If the modal is not block yet, a kind-1 LoginRetryTimer runs the check again
                // after 100 ms.
                new LoginRetryTimer(((LoginRetryTimer) activity).activity, 100L, 100L, 1).start();
                return;
            case 3:
                ((FastwebResultCallback) activity).activity.typedPassword = result.replaceAll("\"", "");
                return;
            case 4:
                String processed = result.replaceAll("\\\\", "")
                        .replaceAll("u003C", "<")
                        .replaceAll("\"", "'")
                        .replaceFirst("'", "")
                        .replaceFirst("^n", "");
                LiteWebMainActivity mainActivity = (LiteWebMainActivity) activity;
                mainActivity.plotMapSvg = processed;
                // plotMapSvg is set before the 200 ms DelayedActionTimer of kind 5 starts.
                new DelayedActionTimer(this, 200L, 200L, 5).start();
                return;
            case 5:
                if (result.contains("block")) {
                    Lite_Citizen_service service = ((CitizenLoginTimer) activity).service;
                    service.webView.setVisibility(View.VISIBLE);
                    service.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 6:
                if (result.contains("block")) {
                    CitizenLoginTimer timer = (CitizenLoginTimer) activity;
                    Lite_Citizen_service service = timer.service;
                    // This uses the same rule as kind 2: a stored userId under 2 characters
                    // switches to manual login.
                    if (service.prefs.getString("userId", "").length() < 2) {
                        Lite_Citizen_service service2 = timer.service;
                        service2.webView.setVisibility(View.VISIBLE);
                        service2.progressBar.setVisibility(View.GONE);
                        new Handler().postDelayed(new TaskRunnable(this, 13), 0L);
                        service2.loginButton.setVisibility(View.VISIBLE);
                        service2.webView.loadUrl("javascript:(function() {  document.getElementById('loginsubmit').style.display='none';})();");
                    } else {
                        Lite_Citizen_service service3 = timer.service;
                        service3.progressBar.setVisibility(View.VISIBLE);
                        // CitizenLoginTimer kind 2 reaches its default branch, which fills the
                        // stored userId and password and then reads the captcha.
                        new CitizenLoginTimer(service3, 500L, 500L, 2).start();
                    }
                    return;
                }
                Lite_Citizen_service service = ((CitizenLoginTimer) activity).service;
                // A kind-1 CitizenLoginTimer comes back to this class as kind 6 after 100 ms, so
                // polling repeats until the modal reports block.
                new CitizenLoginTimer(service, 100L, 100L, 1).start();
                return;
            case 7:
                ((CitizenJsCallback) activity).citizenService.password = result.replaceAll("\"", "");
                return;
            default:
                // This is the same unescaping as kind 4, used for any kind above 7 or a negative
                // kind, but the result goes to a RecordTimer instead of an activity field.
                String cleaned = result.replaceAll("\\\\", "")
                        .replaceAll("u003C", "<")
                        .replaceAll("\"", "'")
                        .replaceFirst("'", "")
                        .replaceFirst("^n", "");
                RecordTimer timer = new RecordTimer(this, cleaned);
                timer.start();
                return;
        }
    }
}
