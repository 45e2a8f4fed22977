/*
 * Reports a WebView's load progress on the host screen and picks the views by kind. Kinds 2 to 4
 * only toggle one progress bar, which is set after the switch. Kinds 5 and 6 also set the bar's
 * value and a percentage label through showProgress, then return early. Any other kind does
 * nothing beyond the base call.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.CalculatorinfoActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.HowtouseActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

/**
 * The app's WebChromeClient, told apart by kind: 2 area calculator, 3 calculator info, 4 how-to
 * page (the screen's progress bar shows while the page loads and hides at 100). Kinds 5 and 6 are
 * the land portal screens.
 */
public final class PageProgressChromeClient extends WebChromeClient {

    public final Activity host;
    public final int kind;

    public PageProgressChromeClient(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The base call comes before any kind check, so it runs for every kind.
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar;
        // Each case casts host to the screen type its kind expects; pairing a kind with another
        // screen throws ClassCastException.
        switch (kind) {
            case 2:
                progressBar = ((AreacalculatorActivity) host).progressBar;
                break;
            case 3:
                progressBar = ((CalculatorinfoActivity) host).progressBar;
                break;
            case 4:
                progressBar = ((HowtouseActivity) host).progressBar;
                break;
            case 5: {
                // Land portal screens: the bar, the percentage and the "connecting" note show the
                // page load and go away at 100.
                LiteFastwebsiteActivity site = (LiteFastwebsiteActivity) host;
                showProgress(site.progressBar, site.percentageText, site.connectMessage, newProgress);
                return;
            }
            case 6: {
                Lite_Citizen_service service = (Lite_Citizen_service) host;
                showProgress(service.progressBar, service.percentage, service.connect_msg, newProgress);
                return;
            }
            default:
                return;
        }
        // Only kinds 2 to 4 reach this line, because only they break out of the switch. For
        // example, 45 shows the bar and 100 hides it; the bar's value is not set here.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    private static void showProgress(ProgressBar progressBar, TextView percentage, TextView message, int newProgress) {
        // One visibility value is applied to all three views so they appear and vanish together;
        // for example, 99 gives VISIBLE and a label of "99%", and 100 hides all three.
        int visibility = newProgress < 100 ? View.VISIBLE : View.GONE;
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(visibility);
        percentage.setText(newProgress + "%");
        percentage.setVisibility(visibility);
        message.setVisibility(visibility);
    }
}
