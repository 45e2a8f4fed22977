/*
 * Handles Volley replies and errors for LiteWebMainActivity, choosing by kind. With kind 2, a
 * msgShow reply becomes khatianHtml; an ad is shown and the page is drawn. With other kinds, the
 * reply's saltHashtext is passed to activity.login. On error, kind 0 retries loadPlotLayer while
 * the shared retryCount is below 2. Other kinds show the error text and a server-error toast.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ReportResponseHandler implements Response.ErrorListener, Response.Listener {
    public final int kind;
    public final LiteWebMainActivity activity;

    public ReportResponseHandler(LiteWebMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        // Both branches are the same, because showReport switches on kind itself.
        switch(this.kind) {
            case 2:
                showReport((String) object);
                return;
            default:
                showReport((String) object);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LiteWebMainActivity activity;

        switch(this.kind) {
            // Kind 0 also hides the WebView, then retries the plot-layer load. Starting from
            // retryCount 0, the first two errors each retry, and the third shows only the toast.
            case 0:
                activity = this.activity;
                activity.messageView.setVisibility(View.INVISIBLE);
                activity.webView.setVisibility(View.INVISIBLE);

                if(!activity.isFinishing()){

                    if(activity.retryCount < 2){
                        activity.retryCount++;
                        Toast.makeText(activity, "Retrying...", Toast.LENGTH_SHORT).show();
                        activity.loadPlotLayer();
                    } else {
                        Toast.makeText(activity, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    }
                }

                // The progress bar is hidden after the retry call, whether or not a retry was
                // started.
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                error.printStackTrace();
                activity = this.activity;
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                activity.messageView.setText("" + error.getLocalizedMessage());
                activity.progressBar.setVisibility(View.INVISIBLE);

                if(!activity.isFinishing()){
                    Toast.makeText(activity, Html.fromHtml( "<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                }
        }
    }

    public final void showReport(String s){
        LiteWebMainActivity activity;
        String string;

        switch(kind){
            case 2:
                activity = this.activity;

                try {
                    JSONObject responseObject = new JSONObject(s);
                    // replaceFirst changes only the first "50%" in msgShow, for example
                    // width='50%' becoming width='100%'. Later ones stay. Then every backslash is
                    // removed, and loadPoseser and loadTenant calls get ldPsr. and ldTnt.
                    // prefixes.
                    string = responseObject.getString("msgShow")
                            .replaceFirst("50%", "100%")
                            .replaceAll("\\\\", "")
                            .replaceAll("loadPoseser", "ldPsr.loadPoseser")
                            .replaceAll("loadTenant", "ldTnt.loadTenant");
                    activity.khatianHtml = string;
                } catch (JSONException e) {
                    // The screen closes; nothing below runs for this reply.
                    activity.finish();

                    e.printStackTrace();
                    return;
                }

                // The ad is shown before the page loads. The page itself is built only from
                // headerHtml, khatianHtml and footerHtml, without tenant or possessor parts.
                activity.interstitial.showAd(activity);
                activity.messageView.setVisibility(View.INVISIBLE);
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.saveButton.show();

                // The page is the header, khatianHtml, one break, the footer and the closing
                // center, body and html tags.
                activity.webView.loadDataWithBaseURL(null, new StringBuilder()
                        .append(activity.headerHtml)
                        .append(activity.khatianHtml)
                        .append("<br>")
                        .toString() + activity.footerHtml + "</center></body></html>", "text/html", "UTF-8", null);
                break;
            default:
                activity = this.activity;

                try {
                    JSONObject responseObject = new JSONObject(s);
                    // Other kinds expect a "saltHashtext" value and pass it to login. A missing
                    // key shows the server error, and login is not called.
                    string = responseObject.getString("saltHashtext");
                    activity.login(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The progress bar is hidden here only on a parse failure. On success, login
                    // takes over with the bar still showing.
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    if (!activity.isFinishing()) {
                        Toast.makeText(activity, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    }
                }
        }
    }
}
