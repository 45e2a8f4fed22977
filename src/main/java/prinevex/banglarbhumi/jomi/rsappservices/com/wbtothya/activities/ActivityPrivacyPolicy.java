/*
 * Shows stored HTML in a WebView. onCreate reads the string stored under contentKey() in the mode
 * 1 preferences and loads it; a subclass such as ActivityPublisherInfo changes only contentKey().
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/** The privacy policy (HTML sent by the backend, kept in the "setting" preferences under "privacy_policy"). */
public class ActivityPrivacyPolicy extends AppCompatActivity {

    public WebView webView;

    /** Preference key of the HTML shown. */
    public String contentKey() {
        // The one method subclasses override to pick which stored page is shown.
        return "privacy_policy";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbtothya_activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // When the key was never saved this is "", and the screen shows a blank page instead of
        // failing.
        String html = new AppPreferences(this, 1).preferences.getString(contentKey(), "");
        webView = findViewById(R.id.webView);
        // With a null base URL, relative links and images in the HTML have no server to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
