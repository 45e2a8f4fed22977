/*
 * Shows the policy page in a WebView with JavaScript enabled, under a toolbar whose up arrow leads
 * to MainActivity. onCreate does the setup in a fixed order (toolbar, WebView and client, progress
 * bar lookup, page load), so the WebView and its client exist before loadUrl runs.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.consent.MultiModeWebViewClient;

@Keep
public class PolicyActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        setupToolbar();
        setupWebView();
        setupProgressBar();
        loadPolicyUrl();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Starts MainActivity and finishes this activity, so the policy screen does not stay in
        // the back stack.
        toolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        });
    }

    private void setupWebView() {
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // This is mode 1 of MultiModeWebViewClient, whereas Wb_View_Fbase uses mode 2.
        webView.setWebViewClient(new MultiModeWebViewClient(this, 1));
    }

    private void setupProgressBar() {
        progressBar = findViewById(R.id.progressBar);
    }

    private void loadPolicyUrl() {
        String policyUrl = "https://apps.example/p/privacy-policy.html";
        webView.loadUrl(policyUrl);
    }
}
