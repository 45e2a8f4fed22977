/*
 * Handles the Volley replies to LiteWebMainActivity's report and menu requests. onErrorResponse
 * uses kind to pick how to recover: an immediate requestTargetMenu retry, no retry, or a
 * TaskRunnable retry delayed by 3 s. Both retry paths count against the activity's retryCount.
 * onResponse reads "msgShow" from the JSON reply and rewrites its calls for the web page. It
 * appends the result to allPossessorsHtml and loads a page into webView built from headerHtml,
 * khatianHtml or plotHtml and footerHtml, as chosen by searchMode. The cached khatianPage and
 * plotPage fields decide whether this is the first render or a later one.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;

import text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

import app.tasks.TaskRunnable;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

public final class ContentResponseHandler implements Response.ErrorListener, Response.Listener {

    /**
     * Read only by onErrorResponse, where 0 and 2 have their own branches and every other value
     * takes the default branch; onResponse ignores it.
     */
    public final int kind;
    public final LiteWebMainActivity activity;

    public ContentResponseHandler(LiteWebMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LiteWebMainActivity context = activity;
        switch (kind) {
            // Retries at once by calling requestTargetMenu. While the activity is finishing, this
            // branch neither retries nor shows anything.
            case 0:
                error.printStackTrace();
                if (!context.isFinishing()) {
                    context.progressBar.setVisibility(View.INVISIBLE);
                    // retryCount is shared with PlotMapResponseHandler, so retries used there
                    // leave fewer here. At most two retries while it stays below 2.
                    if (context.retryCount < 2) {
                        context.retryCount++;
                        Toast.makeText(context, "Retrying...", Toast.LENGTH_SHORT).show();
                        context.requestTargetMenu();
                    } else {
                        Toast.makeText(context, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // This branch never retries. messageView and progressBar are hidden even while
            // finishing; only the toast is skipped then.
            case 2:
                context.messageView.setVisibility(View.INVISIBLE);
                if (!context.isFinishing()) {
                    Toast.makeText(context, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                }
                context.progressBar.setVisibility(View.INVISIBLE);
                break;
            // The retry runs TaskRunnable with code 11 on the web view's thread after 3000 ms.
            // Starting from retryCount 0, the first two errors retry at counts 1 and 2, and the
            // third shows the server-error toast.
            default:
                if (!context.isFinishing()) {
                    context.progressBar.setVisibility(View.INVISIBLE);
                    if (context.retryCount < 2) {
                        context.retryCount++;
                        Toast.makeText(context, "Retrying...", Toast.LENGTH_SHORT).show();
                        context.webView.postDelayed(new TaskRunnable(context, 11), 3000);
                    } else {
                        Toast.makeText(context, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a String reply; any other type throws ClassCastException before the
        // progress bar is hidden.
        String responseStr = (String) response;
        LiteWebMainActivity context = activity;
        context.progressBar.setVisibility(View.INVISIBLE);
        try {
            // Drops every backslash and prefixes the calls. For example, loadMap(\'7\') becomes
            // ldMap.loadMap('7'). On JSONException, possessorHtml keeps its previous value and
            // rendering still goes on.
            context.possessorHtml = new JSONObject(responseStr).getString("msgShow").replaceAll("\\\\", "").replaceAll("loadPoseser", "ldPsr.loadPoseser").replaceAll("loadMap", "ldMap.loadMap");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        context.messageView.setVisibility(View.INVISIBLE);
        context.webView.setVisibility(View.VISIBLE);
        // The report is added only if allPossessorsHtml does not already contain it, so repeated
        // responses are not appended twice.
        if (!context.allPossessorsHtml.contains(context.possessorHtml)) {
            context.allPossessorsHtml = StringUtils.concat(new StringBuilder().append(context.allPossessorsHtml), context.possessorHtml, "<br>");
        }
        // Only modes 1 and 2 load content. For any other searchMode the web view was made visible
        // above but keeps whatever it showed before.
        int searchType = context.searchMode;
        if (searchType == 1) {
            // While khatianPage is a single space, the page is shown without tenantHtml. khatianPage
            // is then replaced by a page that starts with headerHtml, so later responses take the
            // else branch.
            if (context.khatianPage.equals(" ")) {
                // The first render leaves out tenantHtml. The khatianPage stored just after
                // includes it, after four line breaks.
                StringBuilder page = new StringBuilder().append(context.headerHtml).append(context.khatianHtml).append("<br><br>").append(context.allPossessorsHtml).append("<br>");
                context.webView.loadDataWithBaseURL(null,
                        StringUtils.concat(page, context.footerHtml, "</center></body></html>"),
                        "text/html", "UTF-8", null);
                context.khatianPage = StringUtils.concat(new StringBuilder().append(context.headerHtml).append(context.khatianHtml).append("<br><br><br><br>").append(context.tenantHtml).append(context.allPossessorsHtml).append("<br>"),
                        context.footerHtml, "</center></body></html>");
            } else {
                // Later responses rebuild khatianPage from the current tenantHtml and the
                // accumulated reports, then display it.
                context.khatianPage = StringUtils.concat(new StringBuilder().append(context.headerHtml).append(context.khatianHtml).append("<br><br>").append(context.tenantHtml).append("<br><br>").append(context.allPossessorsHtml).append("<br>"),
                        context.footerHtml, "</center></body></html>");
                context.webView.loadDataWithBaseURL(null, context.khatianPage, "text/html", "UTF-8", null);
            }
        } else if (searchType == 2) {
            // Same scheme as above with plotPage. Once plotPage is replaced, later responses
            // render the plotMapSvg page below.
            if (context.plotPage.equals(" ")) {
                StringBuilder page = new StringBuilder();
                page.append(context.headerHtml).append(context.plotHtml).append("<br><br>").append(context.allPossessorsHtml).append("<br>");
                context.webView.loadDataWithBaseURL(null,
                        StringUtils.concat(page, context.footerHtml, "</center></body></html>"),
                        "text/html", "UTF-8", null);
                // The stored plotPage ends right after allPossessorsHtml, without footerHtml,
                // unlike the page just shown.
                context.plotPage = StringUtils.concat(new StringBuilder().append(context.headerHtml).append(context.plotHtml).append("<br><br>"),
                        context.allPossessorsHtml, "<br></center></body></html>");
                // Returning here means plotMapSvg is never shown on the first response.
                return;
            }
            // plotPage is not updated on this path, so it keeps the text from the first response.
            StringBuilder page = new StringBuilder();
            page.append(context.headerHtml).append(context.plotHtml).append("<br><br>").append(context.allPossessorsHtml).append("<br><br>").append(context.plotMapSvg).append("<br>");
            context.webView.loadDataWithBaseURL(null,
                    StringUtils.concat(page, context.footerHtml, "</center></body></html>"),
                    "text/html", "UTF-8", null);
        }
    }

}
