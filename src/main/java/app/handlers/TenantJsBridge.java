package app.handlers;

import android.view.View;
import android.webkit.JavascriptInterface;

import app.utils.TenantRunnable;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

public final class TenantJsBridge {

    public final LiteWebMainActivity activity;

    public TenantJsBridge(LiteWebMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread; it posts TenantRunnable with the four
     * strings and code 5 to the UI thread, then, on the UI thread too, sets scrollToEnd to 1 and shows the
     * progress bar.
     */
    @JavascriptInterface
    public void loadTenant(String ktsr, String idn, String owcode, String dataType) {
        this.activity.webView.post(new TenantRunnable(this.activity, ktsr, idn, owcode, dataType, 5));
        this.activity.runOnUiThread(() -> {
            this.activity.scrollToEnd = 1;
            this.activity.progressBar.setVisibility(View.VISIBLE);
        });
    }
}
