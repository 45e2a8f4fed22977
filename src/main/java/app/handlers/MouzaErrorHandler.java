/*
 * Error callback for the dashboard's Volley requests. Unless the activity is finishing, it
 * dismisses loadingDialog and shows a red server-error toast. Kind 0 and every other kind take
 * identical steps.
 */
package app.handlers;

import android.text.Html;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MouzaErrorHandler implements Response.ErrorListener{

    public final Lite_Mouza_map_dashboard dashboard;
    public final int kind;

    public MouzaErrorHandler(Lite_Mouza_map_dashboard dashboard, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                // While finishing, loadingDialog is left as it is and no toast is shown.
                if (!dashboard.isFinishing()) {
                    dashboard.loadingDialog.dismiss();
                    Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            default:
                if (!dashboard.isFinishing()) {
                    dashboard.loadingDialog.dismiss();
                    Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' >" + "<b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
                    break;
                }
                break;
        }
    }

}
