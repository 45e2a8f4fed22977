/*
 * Dispatches a click on a view of the citizen-service screen to an action picked by the kind
 * number given at construction. Kinds 3 to 12 all work the same way. Each shows the progress bar
 * and hides the web view and the root layout. It then records a script in the service's lastScript
 * and loads that script into the web view. CitizenWebViewClient reads lastScript and reveals the
 * page again when the load finishes. Kind 0 returns to MainActivity, kind 1 reads the username
 * field and starts a timer, kind 2 only reveals the root layout, and any other kind prints the
 * current page.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import app.ads.DelayedActionTimer;
import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

public final class CitizenClickListener implements View.OnClickListener {
    public final Lite_Citizen_service service;
    public final int kind;

    public CitizenClickListener(Lite_Citizen_service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The steps run in this order: start MainActivity, finish this screen, then show
                // the interstitial ad with the service as its host.
                Intent intent = new Intent(service.getApplicationContext(), MainActivity.class);
                service.startActivity(intent);
                service.finish();
                service.interstitial.showAd(service);
                break;
            }
            case 1: {
                // The username field is read asynchronously, and CitizenJsCallback kind 0 receives
                // the result as a JSON-encoded string.
                service.webView.evaluateJavascript("document.getElementById('username').value;",
                        new CitizenJsCallback(service, 0));
                // The timer gets this listener, a 200 ms total and a 200 ms interval, and kind 6,
                // which selects its follow-up action.
                DelayedActionTimer timer = new DelayedActionTimer(this, 200L, 200L, 6);
                timer.start();
                break;
            }
            case 2:
                // This kind only reveals the root layout and runs no script.
                service.rootLayout.setVisibility(View.VISIBLE);
                break;
            case 3: {
                // The page stays hidden while the next content loads, and
                // CitizenWebViewClient.onPageFinished shows it again once loginStep is 2.
                service.progressBar.setVisibility(View.VISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.webView.setVisibility(View.INVISIBLE);
                // lastScript is assigned before loadUrl, so onPageFinished compares against the
                // script that started this load.
                service.lastScript = Lite_Citizen_service.decodeBase64("");
                service.webView.loadUrl(service.lastScript);
                break;
            }
            case 4: {
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = Lite_Citizen_service.decodeBase64("");
                service.webView.loadUrl(service.lastScript);
                break;
            }
            case 5: {
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = Lite_Citizen_service.decodeBase64("");
                service.webView.loadUrl(service.lastScript);
                break;
            }
            case 6:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                // A javascript: URL runs the named page function inside the current document
                // instead of navigating to a new address.
                service.lastScript = "javascript:warishStatusPage();";
                service.webView.loadUrl("javascript:warishStatusPage();");
                break;
            case 7: {
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = Lite_Citizen_service.decodeBase64("");
                service.webView.loadUrl(service.lastScript);
                break;
            }
            case 8:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = "javascript:serviceStatusLocWise();";
                service.webView.loadUrl("javascript:serviceStatusLocWise();");
                break;
            case 9:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = "javascript:plotKhatianStatusPage();";
                service.webView.loadUrl("javascript:plotKhatianStatusPage();");
                break;
            case 10:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = "javascript:loadGrnSearch();";
                service.webView.loadUrl("javascript:loadGrnSearch();");
                break;
            case 11:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                service.lastScript = "javascript:Apprec_rep();";
                service.webView.loadUrl("javascript:Apprec_rep();");
                break;
            case 12:
                service.progressBar.setVisibility(View.VISIBLE);
                service.webView.setVisibility(View.INVISIBLE);
                service.rootLayout.setVisibility(View.GONE);
                // onPageFinished matches this exact string to hide the calFee element and switch
                // image loading back on.
                service.lastScript = "javascript:MouzaMapReqPage();";
                service.webView.loadUrl("javascript:MouzaMapReqPage();");
                break;
            default: {
                // Any kind outside 0 to 12, including a negative one, reaches this branch and
                // sends the web view's content to the system print service.
                PrintManager printManager = (PrintManager) service.getSystemService(Context.PRINT_SERVICE);
                // The adapter's document name and the job name are built from the same label: the
                // app name followed by " documents".
                PrintDocumentAdapter adapter = service.webView.createPrintDocumentAdapter(
                        service.getString(R.string.app_name) + " documents");
                String jobName = service.getString(R.string.app_name) + " documents";
                // No attributes are set here, so the print dialog's own defaults apply.
                PrintAttributes attributes = new PrintAttributes.Builder().build();
                printManager.print(jobName, adapter, attributes);
                // The ad is shown after the print job has been handed to the PrintManager.
                service.interstitial.showAd(service);
                break;
            }
        }
    }
}
