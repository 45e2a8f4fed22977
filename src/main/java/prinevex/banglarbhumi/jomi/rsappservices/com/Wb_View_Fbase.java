/*
 * Loads the URL from the "url" extra into a WebView with JavaScript enabled and a default
 * WebChromeClient, but only when the active network reports connected. When offline, the layout is
 * shown with nothing loaded. The splash screen's URLHandler route opens this activity for pages of
 * the app's own sites.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.MultiModeWebViewClient;

public class Wb_View_Fbase extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wb_view_fbase);
        String web_url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only isConnected() counts here, so a network that is still connecting is treated as
        // offline. Any transport type qualifies, unlike the mobile/Wi-Fi test in MouzaRelatedMenu.
        if (networkInfo == null || !networkInfo.isConnected()) {
            isConnected = false;

        } else {
            isConnected = true;
        }

        if (isConnected) {

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // This is mode 2 of MultiModeWebViewClient, whereas PolicyActivity uses mode 1.
            WebViewClient webViewClient = new MultiModeWebViewClient(this, 2);

            webView.setWebViewClient(webViewClient);

            final WebChromeClient webChromeClient = new WebChromeClient();
            webView.setWebChromeClient(webChromeClient);

            webView.loadUrl(web_url);
        }
    }
}
