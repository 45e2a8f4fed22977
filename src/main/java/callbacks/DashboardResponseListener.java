package callbacks;

import android.content.Intent;

import app.handlers.CipherUtils;
import com.android.volley.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;

/**
 * Kind 5: the centroid data of the chosen sheet has come. Together with the layer data given at
 * construction it is kept for the map page (CipherUtils, read by JsBridge), and the map screen
 * opens with the chosen district, block and mouza labels.
 */
public final class DashboardResponseListener implements Response.Listener {

    public final Lite_Mouza_map_dashboard dashboard;
    public final int kind;
    public final String layer;

    public DashboardResponseListener(Lite_Mouza_map_dashboard dashboard, int kind, String layer) {
        this.dashboard = dashboard;
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public void onResponse(Object response) {
        CipherUtils.primaryKey = layer;
        CipherUtils.secondaryKey = (String) response;
        if (dashboard.isFinishing()) {
            return;
        }
        dashboard.loadingDialog.dismiss();
        Intent intent = new Intent(dashboard, Lite_Mouzamap.class);
        // The dashboard keeps the chosen "[code]name" labels under these names.
        intent.putExtra("dist_name", dashboard.districtLabel);
        intent.putExtra("blk_name", dashboard.blockLabel);
        intent.putExtra("mouja_name", dashboard.mouzaLabel);
        dashboard.startActivity(intent);
    }
}
