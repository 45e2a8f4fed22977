package app.handlers;

import android.text.Html;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

/**
 * Callbacks for the plot map request. layerData is kept so a retry can repeat the same load.
 */
public final class PlotMapResponseHandler implements Response.Listener, Response.ErrorListener {

    public final LiteWebMainActivity activity;
    public final String layerData;

    public PlotMapResponseHandler(LiteWebMainActivity activity, String layerData) {
        this.activity = activity;
        this.layerData = layerData;
    }

    @Override // network.ErrorCallback
    public void onErrorResponse(VolleyError error) {
        LiteWebMainActivity context = activity;
        // Message and web view are hidden even when the activity is
        // finishing.
        context.messageView.setVisibility(View.INVISIBLE);
        context.webView.setVisibility(View.INVISIBLE);
        if (!context.isFinishing()) {
            // retryCount is shared with ContentResponseHandler and not reset here. At counts 0 and
            // 1 it retries; from 2 on only the error toast shows.
            if (context.retryCount < 2) {
                context.retryCount++;
                Toast.makeText(context, "Retrying...", Toast.LENGTH_SHORT).show();
                context.populatePlotMap(layerData);
            } else {
                Toast.makeText(context, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
            }
            context.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override // network.ResponseCallback
    public void onResponse(Object response) {
        String responseStr = (String) response;
        LiteWebMainActivity context = activity;
        context.plotLayerData = layerData;
        context.plotMapData = responseStr;
        // An empty or "0" suffix makes plotNumber the mapPlotNumber; otherwise the suffix is
        // used.
        context.mapPlotNumber = (context.plotSubNumber.equals(null) || context.plotSubNumber.equals("") || context.plotSubNumber.equals("0")) ? context.plotNumber : context.plotSubNumber;
        context.webView.setVisibility(View.INVISIBLE);
        // The web view stays invisible while the local page loads.
        context.webView.loadUrl("file:///android_asset/index.html");
        context.mapLoadStage = 1;
        context.progressBar.setVisibility(View.INVISIBLE);
    }

}
