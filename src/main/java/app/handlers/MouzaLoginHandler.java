/*
 * Handles the dashboard's login reply. It parses "message" and "checkmsg" from the JSON body. A
 * "success" check, compared without regard to case, goes on to loadSheetNumbers. A message
 * containing "Invalid Username" removes the stored userId and password. A network error dismisses
 * loadingDialog and shows the server-error toast.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MouzaLoginHandler implements Response.ErrorListener, Response.Listener {

    public final Lite_Mouza_map_dashboard dashboard;

    public MouzaLoginHandler(Lite_Mouza_map_dashboard dashboard) {
        this.dashboard = dashboard;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if (!dashboard.isFinishing()) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        String message;
        boolean checkMsgSuccess = false;
        // If the body is not JSON or lacks either key, nothing further happens; onResponse never
        // dismisses loadingDialog itself.
        try {
            message = new JSONObject(responseStr).getString("message");
            checkMsgSuccess = new JSONObject(responseStr).getString("checkmsg").equalsIgnoreCase("success");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A failed check whose message lacks "Invalid Username" changes nothing.
        if (checkMsgSuccess) {
            dashboard.loadSheetNumbers();
        } else if (message.contains("Invalid Username")) {
            // Drop the stored credentials so they are not reused
            dashboard.prefsEditor.remove("userId");
            dashboard.prefsEditor.apply();
            dashboard.prefsEditor.remove("password");
            dashboard.prefsEditor.apply();
        }
    }
}
