/*
 * An in-app browser for one URL taken from the intent. onCreate turns on JavaScript and DOM
 * storage and hands page events to MultiModeWebViewClient, fullscreen video to
 * FullscreenChromeClient and keys to WebViewBackKeyListener. The retry button hides the error
 * layout and reloads. handleScheme and openInApp are public so that other classes given this
 * activity can send special links out of the WebView. Back steps through the page history before
 * closing the screen.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callback.WebViewBackKeyListener;
import app.consent.MultiModeWebViewClient;
import app.ui.FullscreenChromeClient;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * In-app browser of the news part (extras "title" and "url"), e.g. the link of a notification.
 * Page events go to MultiModeWebViewClient mode 16: progress, error layout, mail / sms / phone
 * links and links of other apps.
 */
public class ActivityWebView extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public View errorLayout;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbtothya_activity_webview);
        url = getIntent().getStringExtra("url");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        errorLayout = findViewById(R.id.lyt_failed);
        // JavaScript and DOM storage are turned on so that pages relying on scripts and local
        // storage work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiModeWebViewClient(this));
        // Fullscreen video from a page is shown in full_screen_view_container, outside the
        // WebView.
        webView.setWebChromeClient(new FullscreenChromeClient(webView, (FrameLayout) findViewById(R.id.full_screen_view_container)));
        webView.setOnKeyListener(new WebViewBackKeyListener());
        // Retry hides the error layout and reloads the current page rather than the original url.
        findViewById(R.id.failed_retry).setOnClickListener(v -> {
            errorLayout.setVisibility(View.GONE);
            webView.reload();
        });
        webView.loadUrl(url);
    }

    /** A link starting with prefix is handed to the app that handles action (mail, sms, phone). */
    public void handleScheme(String prefix, String action, String link) {
        // For example, with prefix "tel:" and Intent.ACTION_DIAL, the link "tel:123" opens the
        // dialer. Links without the prefix are ignored.
        if (link != null && link.startsWith(prefix)) {
            try {
                startActivity(new Intent(action, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // When no app can take the link, it is dropped and only the stack trace is
                // printed.
                e.printStackTrace();
            }
        }
    }

    /** A link starting with prefix opens in the app packageName (any app when null or missing). */
    public void openInApp(String link, String prefix, String packageName) {
        if (link == null || !link.startsWith(prefix)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Naming a package makes the system deliver the link to that app alone.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the named app is missing, the link is tried again with no package, so any app
            // that can view it may open it.
            intent.setPackage(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited in the WebView and closes the screen only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
