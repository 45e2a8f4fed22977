/*
 * Runs one delayed follow-up action when a countdown ends, chosen by actionId. onTick does
 * nothing, and onFinish casts the stored host to the type that action needs. The actions hide
 * progress bars and reveal content, click a page's login button through JavaScript, start
 * follow-up login timers, render a plot page into a WebView, or read a map's SVG markup into a
 * StringResultCallback. The host's runtime type must match actionId, or the cast in onFinish
 * throws ClassCastException when the timer ends, not when it is built.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import app.consent.MultiModeWebViewClient;
import app.handlers.ActivityClickListener;
import app.handlers.CitizenClickListener;
import app.handlers.CitizenLoginTimer;
import app.handlers.CitizenWebViewClient;
import app.handlers.LoginRetryTimer;
import app.handlers.StringResultCallback;
import text.StringUtils;

import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MouzaRelatedMenu;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;

/**
 * {@link CountDownTimer} that runs a follow-up action in {@code onFinish()};
 * {@link #actionId} selects the action and the type of {@link #target}.
 */
public final class DelayedActionTimer extends CountDownTimer {

    /**
     * Fixed at construction and read only in onFinish; 0 to 9 have their own branches, and any
     * other value, negatives included, takes the default branch, which expects a Wbreg_Home.
     */
    public final int actionId;
    /**
     * Required type depends on actionId: for example MenuoflandActivity for 0,
     * ActivityClickListener for 2, MultiModeWebViewClient for 3 and 9, StringResultCallback for 5.
     */
    public final Object target;

    /**
     * Timing goes straight to CountDownTimer; for example 2000 ms with a 1000 ms interval ends,
     * and runs the action, about two seconds after start().
     */
    public DelayedActionTimer(Object host, long millisInFuture, long countDownInterval, int actionId) {
        super(millisInFuture, countDownInterval);
        this.actionId = actionId;
        this.target = host;
    }

    /**
     * Left empty because only the end of the countdown triggers work.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (actionId) {
            case 0:
                ((MenuoflandActivity) target).progressBar.setVisibility(View.GONE);
                return;
            case 1:
                ((MouzaRelatedMenu) target).progressBar.setVisibility(View.GONE);
                return;
            case 2: {
                // Submit the login form of the loaded page.
                ActivityClickListener listener = (ActivityClickListener) target;
                // The script runs in whatever page the activity's webView holds at that moment; if
                // no element has id loginsubmit, the error stays inside the page and nothing is
                // thrown in Java.
                listener.activity.webView.loadUrl(
                        "javascript:document.getElementById('loginsubmit').click();");
                return;
            }
            case 3: {
                MultiModeWebViewClient client =
                        (MultiModeWebViewClient) target;
                // The activity is reached through the client's host field, so the client must have
                // been built with a LiteFastwebsiteActivity.
                LiteFastwebsiteActivity site =
                        (LiteFastwebsiteActivity) client.host;
                // Chains a second timer of 100 ms with a single 100 ms interval and action 1, so
                // that step runs about 100 ms after this one ends.
                new LoginRetryTimer(site, 100L, 100L, 1).start();
                return;
            }
            case 4: {
                LiteWebHomeActivity home =
                        (LiteWebHomeActivity) target;
                // Hiding the bar and showing bodyScroll swaps the loading state for the content in
                // one step.
                home.progressBar.setVisibility(View.GONE);
                home.bodyScroll.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                StringResultCallback callback =
                        (StringResultCallback) target;
                // The page comes from the callback's target field, so the callback must have been
                // built with a LiteWebMainActivity.
                LiteWebMainActivity page = (LiteWebMainActivity) callback.target;
                // A plotPage of a single space marks the first pass: the page is shown without
                // possessorHtml, and plotPage is then set to the full page, so later passes take
                // the else branch. A leading "n", what is left of an escaped line break, is
                // dropped from plotMapSvg; an "n" further in stays.
                if (page.plotPage.equals(" ")) {
                    page.webView.loadDataWithBaseURL(null,
                            StringUtils.concat(new StringBuilder().append(page.headerHtml)
                                            .append(page.plotHtml).append("<br><br>")
                                            .append(page.plotMapSvg.replaceFirst("^n", "")).append("<br>"),
                                    page.footerHtml, "</center></body></html>"),
                            "text/html", "UTF-8", null);
                    page.plotPage = StringUtils.concat(new StringBuilder().append(page.headerHtml)
                                    .append(page.plotHtml).append("<br><br>")
                                    .append(page.possessorHtml).append("<br><br>")
                                    .append(page.plotMapSvg.replaceFirst("^n", "")).append("<br>"),
                            page.footerHtml, "</center></body></html>");
                } else {
                    // The markup is rebuilt from the current fields rather than reusing plotPage,
                    // so any change to the html fields since the first pass shows up here.
                    page.webView.loadDataWithBaseURL(null,
                            StringUtils.concat(new StringBuilder().append(page.headerHtml)
                                            .append(page.plotHtml).append("<br><br>")
                                            .append(page.possessorHtml).append("<br><br>")
                                            .append(page.plotMapSvg.replaceFirst("^n", "")).append("<br>"),
                                    page.footerHtml, "</center></body></html>"),
                            "text/html", "UTF-8", null);
                }
                return;
            }
            case 6: {
                CitizenClickListener citizenListener =
                        (CitizenClickListener) target;
                // Same login-button click as case 2, but the WebView is reached through the
                // listener's service.
                citizenListener.service.webView.loadUrl(
                        "javascript:document.getElementById('loginsubmit').click();");
                return;
            }
            case 7: {
                CitizenWebViewClient citizenClient =
                        (CitizenWebViewClient) target;
                Lite_Citizen_service host = citizenClient.service;
                // Same chaining as case 3: a 100 ms CitizenLoginTimer with action 1 on the citizen
                // service activity.
                new CitizenLoginTimer(host, 100L, 100L, 1).start();
                return;
            }
            case 8: {
                Lite_Mouza_map_dashboard dashboard =
                        (Lite_Mouza_map_dashboard) target;
                dashboard.progressBar.setVisibility(View.GONE);
                dashboard.scrollView.setVisibility(View.VISIBLE);
                // loadingDialog must already exist, since dismiss is called on it without a check.
                dashboard.loadingDialog.dismiss();
                return;
            }
            case 9: {
                // Read the rendered SVG markup of the map.
                Lite_Mouzamap mouzamap =
                        (Lite_Mouzamap) ((MultiModeWebViewClient) target).host;
                // evaluateJavascript hands the value to the callback as a JSON value, so the
                // markup arrives quoted with its line breaks escaped; the callback gets action 8.
                mouzamap.webView.evaluateJavascript("document.getElementById('svgDiv').innerHTML;",
                        new StringResultCallback(mouzamap, 8));
                return;
            }
            // Catches every actionId other than 0 to 9.
            default: {
                ((Wbreg_Home) target).progressBar.setVisibility(View.GONE);
            }
        }
    }
}
