package app.handlers;

import android.text.Html;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.u3_2;

import app.settings.AppPreferences;
import callbacks.DashboardResponseListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

/**
 * Error and response listener for a dashboard request; a response posts the
 * sheet centroid request.
 */
public final class MouzaCentroidCallback implements u2.n_2, u2.o_2 {

    public final Lite_Mouza_map_dashboard dashboard;

    public MouzaCentroidCallback(Lite_Mouza_map_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void f(u2.r_2 error) {
        // The dialog and the toast are touched only while the dashboard is not finishing.
        if (!dashboard.isFinishing()) {
            dashboard.loadingDialog.dismiss();
            Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void h(Object response) {
        // This response text goes on to the next listener with kind 5, so it is still at hand once
        // the centroid request answers.
        String responses = (String) response;

        String urls = new AppPreferences(dashboard, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/" + "sheetMap_populateCentroidData?lstSheetNo=0");

        // Method 1 with the sheet centroid URL. Both the errors and the reply of this request go
        // to ResultJsonCallback.
        u2.l_2 stringRequest = new MouzaSheetRequest(dashboard, 1, urls,
                new DashboardResponseListener(dashboard, 5, responses), new ResultJsonCallback(dashboard), 3);
        stringRequest.k = new c3.h_2(30000, 2);
        u2.m_2 requestQueue = u3_2.F(dashboard.getBaseContext(), null);
        requestQueue.a(stringRequest);
        requestQueue.j();


    }

}
