/*
 * Drives the citizen-service page through its login phases from WebView load events. The service's
 * loginStep field holds the phase: 0 before sign-in, 1 while sign-in is under way, and 2 once
 * logged in. Each finished page hides the root layout and runs the work for its phase. It then
 * loads the footer script from string resources. A load error only hides the progress bar.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.DelayedActionTimer;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

public final class CitizenWebViewClient extends WebViewClient {

    public final Lite_Citizen_service service;

    public CitizenWebViewClient(Lite_Citizen_service service) {
        this.service = service;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Progress is shown at page start only during the sign-in phase.
        if (service.loginStep == 1) {
            service.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        service.progressBar.setVisibility(View.GONE);
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        service.rootLayout.setVisibility(View.GONE);

        // CitizenClickListener kind 12 sets lastScript to this value.
        if (service.lastScript.equals("javascript:MouzaMapReqPage();")) {
            service.webView.loadUrl(
                    "javascript:(function(){document.getElementById('calFee').style.display='none';})()");
            service.webView.getSettings().setBlockNetworkImage(false);
            service.webView.getSettings().setLoadsImagesAutomatically(true);
        }

        // A page finishing in phase 1 is the page after sign-in. It hides the login button, shows
        // the floating action button, reveals the root layout and moves to phase 2.
        if (service.loginStep == 1) {
            service.loginButton.setVisibility(View.GONE);
            service.fab.show();

            // When saveLoginStep is 1, the typed userId and password are stored once. Setting
            // saveLoginStep to 2 keeps later pages from storing them again.
            if (service.saveLoginStep == 1) {
                service.prefsEditor.putString("userId", service.userId);
                service.prefsEditor.apply();
                service.prefsEditor.putString("password", service.password);
                service.prefsEditor.apply();
                service.saveLoginStep = 2;
            }

            service.progressBar.setVisibility(View.GONE);
            service.rootLayout.setVisibility(View.VISIBLE);
            service.loginStep = 2;
        }

        // This check comes after the phase-1 block, so a page that has just moved loginStep from 1
        // to 2 also turns images on and shows the web view in the same call.
        if (service.loginStep == 2) {
            service.webView.getSettings().setLoadsImagesAutomatically(true);
            service.webView.getSettings().setBlockNetworkImage(false);
            service.progressBar.setVisibility(View.GONE);
            service.webView.setVisibility(View.VISIBLE);
        }

        // This check comes last, so a page finished in phase 0 does not fall into the phase 1 or 2
        // blocks in the same call. It clicks sign-in, starts a 200 ms DelayedActionTimer of kind 7
        // and moves to phase 1.
        if (service.loginStep == 0) {
            service.webView.loadUrl("javascript:(function(){document.getElementById('signIn').click();})()");
            new DelayedActionTimer(this, 200L, 200L, 7).start();
            service.loginStep = 1;
        }

        // The footer script is loaded after every finished page, whatever the phase.
        String footer = service.getString(R.string.footermy);
        service.webView.loadUrl(footer);
    }
}
