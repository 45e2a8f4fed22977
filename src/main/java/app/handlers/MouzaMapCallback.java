/*
 * Turns the mouza map dashboard's string replies into the next step, choosing by the kind fixed at
 * construction. A salt reply is handed directly to the dashboard's login. Any other kind is read
 * as a list of sheet numbers, which replaces the sheet spinner's adapter. Network failures and an
 * unreadable salt reply both end in one error path.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ads.DialogActionClickListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

/**
 * Replies of the mouza map dashboard's portal requests. Kind 0: the portal's login salt
 * ("saltHashtext") goes on to login. Kind 2: the mouza's sheet numbers (a JSON array) fill the
 * sheet spinner after a placeholder; none found says so. Errors (kind 1, the layer request) close
 * the wait dialog with the server error toast.
 */
public final class MouzaMapCallback implements Response.Listener, Response.ErrorListener {

    public final Lite_Mouza_map_dashboard dashboard;
    public final int kind;

    public MouzaMapCallback(Lite_Mouza_map_dashboard dashboard, int kind) {
        this.dashboard = dashboard;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The finishing check keeps the dismiss and the toast away from a screen that is already
        // closing.
        if (!dashboard.isFinishing()) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        switch (kind) {
            case 0:
                try {
                    dashboard.login(new JSONObject(text).getString("saltHashtext"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON or has no "saltHashtext" key is reported like a
                    // network failure. The error path never reads its argument, so passing null is
                    // enough.
                    onErrorResponse(null);
                }
                return;
            default:
                ArrayList<String> sheets = new ArrayList<>();
                // The placeholder always sits at position 0 and is in the dashboard's language:
                // index 0 gives the Bengali text, any other index the English one.
                sheets.add(dashboard.languageIndex == 0 ? "-----শিট-----" : "---Sheet---");
                try {
                    JSONArray list = new JSONArray(text);
                    for (int i = 0; i < list.length(); i++) {
                        sheets.add(list.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (dashboard.isFinishing()) {
                    return;
                }
                dashboard.loadingDialog.dismiss();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(dashboard, android.R.layout.simple_spinner_dropdown_item, sheets);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dashboard.sheetSpinner.setAdapter(adapter);
                // A size of 1 means only the placeholder is present. For example, the reply "[]",
                // or text that fails to parse at its first element, gives one entry and shows the
                // notice.
                if (sheets.size() == 1) {
                    new AlertDialog.Builder(dashboard)
                            .setMessage("No map sheet of this mouza is available on the portal.")
                            .setPositiveButton("Ok", new DialogActionClickListener(dashboard, 6))
                            .show();
                }
                return;
        }
    }
}
