/*
 * Handles the reply to a dashboard request. A failure closes the loading dialog and shows a red
 * toast. A success starts the next request in the chain, the sheet centroid request, and hands the
 * first reply's text to that request's listener.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;


import app.settings.AppPreferences;
import callbacks.DashboardResponseListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Error and response listener for a dashboard request; a response posts the
 * sheet centroid request.
 */
public final class MouzaCentroidCallback implements Response.ErrorListener, Response.Listener {

    public final Lite_Mouza_map_dashboard dashboard;

    public MouzaCentroidCallback(Lite_Mouza_map_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog and toast are touched only while the dashboard is not finishing.
        if (!dashboard.isFinishing()) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;

        String urls = new AppPreferences(dashboard, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/" + "sheetMap_populateCentroidData?lstSheetNo=0");

        // The first reply text goes to DashboardResponseListener with kind 5, and
        // ResultJsonCallback handles a failure of this second request.
        Request stringRequest = new MouzaSheetRequest(dashboard, 1, urls,
                new DashboardResponseListener(dashboard, 5, responses), new ResultJsonCallback(dashboard), 3);
        // 30 second timeout and up to 2 retries; a backoff multiplier of 1 keeps the timeout from
        // growing between tries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));
        RequestQueue requestQueue = Volley.newRequestQueue(dashboard.getBaseContext());
        requestQueue.add(stringRequest);
        requestQueue.start();


    }

}
