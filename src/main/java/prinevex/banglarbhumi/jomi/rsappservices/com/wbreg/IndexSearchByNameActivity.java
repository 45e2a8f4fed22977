/*
 * Shows the registration site's index-search-by-name page in a WebView. onCreate creates an
 * interstitial whose callback is ActivityCallbacks(this, 25). It clears the WebView's cache and
 * history, turns on JavaScript, and loads the address AppPreferences returns for url. With no
 * network it shows an inline notice and a toast instead. Leaving by the back key or the home item
 * calls showAd with this activity and then finish.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbreg;

import app.ads.NewsInterstitialAd;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.callback.ActivityCallbacks;

import androidx.appcompat.app.AppCompatActivity;

import app.util.NetworkUtils;

import app.consent.MultiModeWebViewClient;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import app.settings.AppPreferences;

public class IndexSearchByNameActivity extends AppCompatActivity {
    /**
     * This is the default address; the query string is part of it, and getWbregUrl decides the
     * final page.
     */
    public final String url = "https://wbregistration.gov.in/mobile/m_index_search_by_name.aspx?SearchingFrom=WS";
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set to "show"; nothing in this class reads it.
     */
    public String mode = "show";
    public NewsInterstitialAd interstitial;

    @Override
    public final void onBackPressed() {
        interstitial.showAd(this);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbreg_activity_wv);

        interstitial = new NewsInterstitialAd(this);
        interstitial.callback = new ActivityCallbacks(this, 25);

        progressBar = findViewById(R.id.progressBar1);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new MultiModeWebViewClient(this));
        // Passing true also removes disk-cached files, and clearHistory empties the back list, so
        // every launch starts with no stored pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings()

                .

                setJavaScriptEnabled(true);

        // Connectivity is checked once, at creation; reconnecting later does not load the page.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl(url));
        } else {

            String offlinePage = "<html><body><center>"
                    + "<b>No Internet Connection</b> </br>Please connect with internet"
                    + "</center></body></html>";
            // A null encoding means the HTML string is used as given, with no base64 decoding.
            webView.loadData(offlinePage, "text/html", null);
            Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This override and onPause and onResume only call the superclass.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow is handled the same way as the back key.
        if (item.getItemId() == android.R.id.home) {
            interstitial.showAd(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
