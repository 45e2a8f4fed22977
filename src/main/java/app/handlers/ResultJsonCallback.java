/*
 * Reads the "result" field of the dashboard's JSON reply and then either resumes loading or stops
 * with a message.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error and response listener for the sheet centroid request: on an "OK"
 * result the dashboard continues loading, on "error" a toast is shown and on
 * any other result the dashboard is closed.
 */
public final class ResultJsonCallback implements Response.Listener, Response.ErrorListener {

    public final Lite_Mouza_map_dashboard dashboard;

    public ResultJsonCallback(Lite_Mouza_map_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No dialog or toast is touched once the dashboard is finishing.
        if (!dashboard.isFinishing()) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        try {
            JSONObject obj = new JSONObject(text);
            // getString throws when the field is missing. That case, like a reply that is not
            // valid JSON, lands in the catch below and gets the same handling as an "error"
            // result.
            String result = obj.getString("result");
            // The comparisons are exact and case-sensitive, so a result such as "ok" falls through
            // to the last branch and closes the dashboard.
            if (result.equals("OK")) {
                dashboard.loadingDialog.show();
                dashboard.continueLoading();
            } else if (result.equals("error")) {
                dashboard.loadingDialog.dismiss();
                Toast.makeText(dashboard, "Server Error..! Please try later.", Toast.LENGTH_LONG).show();
            } else {
                dashboard.finish();
            }
        } catch (JSONException e) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, "Server Error..! Please try later.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

}
