/*
 * A method exposed to page JavaScript. Each call posts an HttpRequestTask carrying all five
 * arguments to the web view. It also sets the activity's scrollToEnd flag to 1 and shows progress.
 */
package app.handlers;

import android.view.View;
import android.webkit.JavascriptInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

public final class PoseserJsBridge {
    public final LiteWebMainActivity activity;

    public PoseserJsBridge(LiteWebMainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void loadPoseser(String method, String param1, String url, String param2, String param3) {
        // JavascriptInterface methods run on a background thread, so the request task and the view
        // changes are both handed to the UI thread instead of being done here.
        activity.webView.post(new HttpRequestTask(activity, method, param1, url, param2, param3));
        activity.runOnUiThread(() -> {
            activity.scrollToEnd = 1;
            activity.progressBar.setVisibility(View.VISIBLE);
        });
    }
}
