/*
 * Shows a remote page inside a WebView. onCreate creates the interstitial with its callback,
 * installs a MultiModeWebViewClient and clears cached data and history. It then enables JavaScript
 * and, when NetworkUtils reports a connection, loads the address that AppPreferences derives from
 * the url field; otherwise it renders an inline offline notice and shows a toast. Both exits,
 * toolbar home and back, call showAd on the interstitial and then finish.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbreg;

import app.ads.NewsInterstitialAd;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.NetworkUtils;

import app.callback.ScreenCallbacks;

import app.consent.MultiModeWebViewClient;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import app.settings.AppPreferences;

/**
 * Status Of ePayment WebView Activity
 */
public class StatusOfePaymentActivity extends AppCompatActivity {
    
    public String mode = "show";
    
    public ProgressBar progressBar;
    public WebView webView = null;

    public final String url = "https://wbregistration.gov.in/mobile/m_status_of_epayment_new.aspx";
    
    public NewsInterstitialAd interstitial;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbreg_activity_wv);

        interstitial = new NewsInterstitialAd(this);
        interstitial.callback = new ScreenCallbacks(this, 17);

        progressBar = findViewById(R.id.progressBar1);
        webView = findViewById(R.id.webView);

        webView.setWebViewClient(new MultiModeWebViewClient(this));
        // clearCache(true) also removes disk-cached files, and clearing history before the first
        // load leaves the back-forward list empty, so no earlier session's pages remain reachable.
        webView.clearCache(true);
        webView.clearHistory();

        // JavaScript is switched on before either load call, so scripts run from the first page.
        webView.getSettings().setJavaScriptEnabled(true);

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The page loaded is whatever getWbregUrl returns for url, which need not be url
            // itself.
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl(url));
        } else {
            // The offline branch fetches nothing: the notice comes from an inline HTML string and
            // stays until the activity is recreated, because no retry path is wired here.
            webView.loadData("<html><body><center><b>No Internet Connection</b> </br>Please connect with internet</center></body></html>", "text/html", null);
            Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
        }

    }
    
    @Override
    public final void onPause() {
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // showAd(this) runs before finish(), so the toolbar home button and the back key go
            // through the same step before closing.
            interstitial.showAd(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The activity is finished here whatever showAd(this) does; back never falls through to the
        // default handling.
        interstitial.showAd(this);
        finish();
    }

}
