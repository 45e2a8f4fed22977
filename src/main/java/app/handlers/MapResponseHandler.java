/*
 * Handles Volley replies and errors for LiteWebMainActivity's map and number-lookup requests,
 * choosing by kind. With kind 1, the reply's msgShow HTML becomes tenantHtml, and the WebView page
 * is rebuilt from the header, khatian, tenant and possessor fragments. With other kinds, a
 * successful checkmsg reveals the number input. On error it retries loadPlotDetails while the
 * activity's shared retryCount is below 2.
 */
package app.handlers;

import android.content.Context;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MapResponseHandler implements Response.ErrorListener, Response.Listener {
    public final int kind;
    public final LiteWebMainActivity activity;

    public MapResponseHandler(LiteWebMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        // Both branches do the same thing, because showMapResult switches on kind itself.
        switch(this.kind) {
            case 1:
                showMapResult((String) object);
                return;
            default:
                showMapResult((String) object);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LiteWebMainActivity activity = this.activity;

        activity.messageView.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.INVISIBLE);
        error.printStackTrace();

        // A closing activity gets no retry and no toast.
        if (!activity.isFinishing()) {
            error.getLocalizedMessage();

            // retryCount lives on the activity and is not reset here. Starting from 0, the first
            // two errors each retry (0→1, 1→2), and the third shows only the server-error toast.
            if(activity.retryCount < 2) {
                activity.retryCount++;
                Toast.makeText(activity, "Retrying...", Toast.LENGTH_SHORT).show();
                activity.loadPlotDetails();
            } else {
                Toast.makeText(activity, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void showMapResult(String s){
        switch(kind){
            case 1:
                activity.progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject responseObject = new JSONObject(s);
                    // The reply is parsed as JSON. In msgShow every backslash is removed, because
                    // the regex "\\\\" matches one backslash. Then every loadPoseser and loadMap
                    // call gets an ldPsr. or ldMap. prefix. Example: loadMap(\'7\') becomes
                    // ldMap.loadMap('7').
                    String string = responseObject.getString("msgShow")
                            .replaceAll("\\\\", "")
                            .replaceAll("loadPoseser", "ldPsr.loadPoseser")
                            .replaceAll("loadMap", "ldMap.loadMap");
                    // On bad JSON, tenantHtml keeps its previous value and the page is still drawn
                    // from it.
                    activity.tenantHtml = string;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activity.messageView.setVisibility(View.INVISIBLE);
                activity.webView.setVisibility(View.VISIBLE);
                // The search click resets khatianPage to a single space before each search, so " "
                // means this is the first result. The first result shows khatianHtml and tenantHtml
                // and then saves the page in khatianPage. Later results also add possessorHtml and
                // reload the page.
                if(activity.khatianPage.equals(" ")){
                    // The first result page ends with a single break, while the copy kept in
                    // khatianPage ends with three extra breaks.
                    activity.webView.loadDataWithBaseURL(null, new StringBuilder()
                            .append(activity.headerHtml)
                            .append(activity.khatianHtml)
                            .append("<br><br>")
                            .append(activity.tenantHtml)
                            .append("<br>")
                            .toString() + activity.footerHtml + "</center></body></html>", "text/html", "UTF-8", null);
                    // Storing the page here means khatianPage is no longer " ", so later replies
                    // take the else branch until the next search resets it.
                    activity.khatianPage = new StringBuilder()
                            .append(activity.headerHtml)
                            .append(activity.khatianHtml)
                            .append("<br><br>")
                            .append(activity.tenantHtml).toString() + activity.footerHtml + "<br><br><br></center></body></html>";

                }else {
                    // Later replies rebuild the page with possessorHtml added after the tenant
                    // section, and load that same string into the WebView.
                    activity.khatianPage = new StringBuilder()
                            .append(activity.headerHtml)
                            .append(activity.khatianHtml)
                            .append("<br><br>")
                            .append(activity.tenantHtml)
                            .append("<br><br>")
                            .append(activity.possessorHtml)
                            .append("<br>")
                            .toString() + activity.footerHtml + "</center></body></html>";
                    activity.webView.loadDataWithBaseURL(null, activity.khatianPage, "text/html", "UTF-8", null);
                    return;
                }
                return;
            default:
                try {
                    JSONObject responseObject2 = new JSONObject(s);
                    // If the "message" key is missing, getString throws JSONException, so the
                    // checkmsg test below is skipped and only the stack trace is printed.
                    responseObject2.getString("message");

                    JSONObject dataObject2 = new JSONObject(s);
                    // The match is case-insensitive, so "SUCCESS" also reveals the input. Any
                    // other value leaves the input hidden and the progress bar as it was.
                    if(dataObject2.getString("checkmsg").equalsIgnoreCase("success")) {
                        activity.editTextContainer.setVisibility(View.VISIBLE);
                        activity.progressBar.setVisibility(View.INVISIBLE);
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's state, then focus moves to the
                        // first number field.
                        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        activity.firstNoInput.requestFocus();
                    }
                } catch(JSONException e1){
                    e1.printStackTrace();
                }
        }
    }
}
