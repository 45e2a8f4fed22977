package app.handlers;

import android.view.View;
import android.webkit.JavascriptInterface;

import app.tasks.TaskRunnable;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

public final class MapJsBridge {

    public final LiteWebMainActivity activity;

    public MapJsBridge(LiteWebMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread; it schedules TaskRunnable with code
     * 11 on the UI thread after 3000 ms, then, on the UI thread too, sets scrollToEnd to 1 and shows the
     * progress bar.
     */
    @JavascriptInterface
    public void loadMap(String s, String s2) {
        this.activity.webView.postDelayed(new TaskRunnable(this.activity, 11), 3000L);
        this.activity.runOnUiThread(() -> {
            this.activity.scrollToEnd = 1;
            this.activity.progressBar.setVisibility(View.VISIBLE);
        });
    }
}
