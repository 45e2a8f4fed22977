package app.utils;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.handlers.ContentResponseHandler;
import app.handlers.MapResponseHandler;
import app.handlers.VariantRequest;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

/**
 * Kind 5 (posted by the ldTnt.loadTenant bridge): asks the portal for the tenant (raiyat) details
 * of the shown khatian with the four values of the link (ktsr, idn, owcode, dataType); the reply
 * is drawn below the record (MapResponseHandler 1), an error shows the server error
 * (ContentResponseHandler 2). Same timeout and retries as the screen's other requests.
 */
public final class TenantRunnable implements Runnable {
    public final LiteWebMainActivity activity;
    public final String ktsr, idn, owcode, dataType;
    public final int kind;

    public TenantRunnable(LiteWebMainActivity activity, String ktsr, String idn, String owcode, String dataType, int kind) {
        this.activity = activity;
        this.ktsr = ktsr;
        this.idn = idn;
        this.owcode = owcode;
        this.dataType = dataType;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.VISIBLE);
        VariantRequest request = new VariantRequest(activity,
                new AppPreferences(activity, 1).getPortalUrl(activity.baseUrl + "banglarbhumi.gov.in/BanglarBhumi/tenantDetailsAction_LandInfo.action"),
                new MapResponseHandler(activity, 1), new ContentResponseHandler(activity, 2), ktsr, idn, owcode, dataType, 0);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(activity.getBaseContext());
        queue.add(request);
    }
}
