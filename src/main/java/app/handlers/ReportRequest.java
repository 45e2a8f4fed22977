/*
 * Builds a POST request for LiteWebMainActivity. Its content type and headers come from the
 * activity's shared valueLabels and fillLabelMap. Successful replies go to the
 * ContentResponseHandler and errors to the ReportResponseHandler, in the order Volley's
 * StringRequest constructor takes them.
 */
package app.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

/**
 * Report request sent as a POST. It sends five form fields plus ajax=true.
 */
public final class ReportRequest extends StringRequest {
    public final LiteWebMainActivity activity;
    public final String ktsr;
    public final String ptsr;
    public final String idn;
    public final String poc;
    public final String dataType;

    public ReportRequest(LiteWebMainActivity activity, String url, ContentResponseHandler contentResponseHandler, ReportResponseHandler reportResponseHandler, String ktsr, String ptsr, String idn, String poc, String dataType) {
        super(Request.Method.POST, url, contentResponseHandler, reportResponseHandler);

        this.activity = activity;
        this.ktsr = ktsr;
        this.ptsr = ptsr;
        this.idn = idn;
        this.poc = poc;
        this.dataType = dataType;
    }

    @Override
    public final String getBodyContentType() {
        // Reads index 3 of activity.valueLabels, so that array needs at least four entries, or
        // this call throws.
        return activity.valueLabels[3];
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // A fresh map is built on every call, and the activity fills it with the header entries.
        activity.fillLabelMap(headers);
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // The five fields are sent exactly as passed to the constructor. Volley form-encodes this
        // map as the request body.
        Map<String, String> params = new HashMap<>();
        params.put("ktsr", ktsr);
        params.put("ptsr", ptsr);
        params.put("idn", idn);
        params.put("poc", poc);
        params.put("dataType", dataType);
        params.put("ajax", "true");
        return params;
    }
}
