package app.handlers;

import android.text.Html;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Callbacks for the main page request. url is kept so a retry can repeat the same load.
 */
public final class MainPageResponseHandler implements Response.Listener, Response.ErrorListener {

    public final LiteWebMainActivity activity;
    public final String url;

    public MainPageResponseHandler(LiteWebMainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // network.ErrorCallback
    public void onErrorResponse(VolleyError error) {
        LiteWebMainActivity context = activity;
        // Message and web view are hidden (4 is View.INVISIBLE) even when the activity is
        // finishing.
        context.messageView.setVisibility(4);
        context.webView.setVisibility(4);
        if (!context.isFinishing()) {
            // retryCount is shared with ContentResponseHandler and not reset here. At counts 0 and
            // 1 it retries; from 2 on only the error toast shows.
            if (context.retryCount < 2) {
                context.retryCount++;
                Toast.makeText(context, "Retrying...", Toast.LENGTH_SHORT).show();
                context.populatePlotMap(url);
            } else {
                Toast.makeText(context, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
            }
            context.progressBar.setVisibility(4);
        }
    }

    @Override // network.ResponseCallback
    public void onResponse(Object response) {
        String responseStr = (String) response;
        LiteWebMainActivity context = activity;
        context.cachedToken = url;
        context.cachedCookie = responseStr;
        // An empty or "0" suffix makes plotFileName the pendingResponse; otherwise the suffix is
        // used.
        context.pendingResponse = (context.plotFileSuffix.equals(null) || context.plotFileSuffix.equals("") || context.plotFileSuffix.equals("0")) ? context.plotFileName : context.plotFileSuffix;
        context.webView.setVisibility(4);
        // The web view stays invisible while the local page loads.
        context.webView.loadUrl("file:///android_asset/index.html");
        context.loadAttempts = 1;
        context.progressBar.setVisibility(4);
    }

}
