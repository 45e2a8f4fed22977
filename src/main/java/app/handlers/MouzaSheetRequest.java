/*
 * Volley StringRequest for the dashboard whose form fields depend on kind. Kind 0 sends the sheet
 * number and kind 1 the KnowYourProperty message. Kinds 2 and 3 send none, and other kinds get
 * fields from dashboard.fillTranslations. Every kind takes its content type from
 * valueTranslations[3] and its headers from fillTranslations.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MouzaSheetRequest extends StringRequest {

    public final int kind;
    public final Lite_Mouza_map_dashboard dashboard;

    /**
     * The HTTP method is passed through unchanged; the dashboard's sheet request passes 1,
     * Volley's POST.
     */
    public MouzaSheetRequest(Lite_Mouza_map_dashboard dashboard, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorCallback, int kind) {
        super(method, url, responseCallback, errorCallback);
        this.kind = kind;
        this.dashboard = dashboard;
    }

    @Override
    public String getBodyContentType() {
        // All five branches return the same element, so kind has no effect on the content type.
        switch (kind) {
            case 0:
                return dashboard.valueTranslations[3];
            case 1:
                return dashboard.valueTranslations[3];
            case 2:
                return dashboard.valueTranslations[3];
            case 3:
                return dashboard.valueTranslations[3];
            default:
                return dashboard.valueTranslations[3];
        }
    }

    @Override
    public Map getParams() {
        switch (kind) {
            case 0:
                Map params = new HashMap();
                // currentValue is read when Volley builds the body, not when the request is
                // constructed.
                params.put("lstSheetNo", dashboard.currentValue);
                params.put("ajax", "true");
                return params;
            case 1:
                Map params3 = new HashMap();
                params3.put("message", "KnowYourProperty");
                params3.put("ajax", "true");
                return params3;
            case 2:
                // With an empty map Volley sends no body at all.
                return new HashMap();
            case 3:
                return new HashMap();
            default:
                Map params6 = new HashMap();
                dashboard.fillTranslations(params6);
                return params6;
        }
    }

    @Override
    public Map getHeaders() {
        // A fresh map is filled on every call, so header changes on the dashboard take effect on
        // retries.
        switch (kind) {
            case 0:
                Map headers = new HashMap();
                dashboard.fillTranslations(headers);
                return headers;
            case 1:
                Map headers4 = new HashMap();
                dashboard.fillTranslations(headers4);
                return headers4;
            case 2:
                Map headers5 = new HashMap();
                dashboard.fillTranslations(headers5);
                return headers5;
            case 3:
                Map headers6 = new HashMap();
                dashboard.fillTranslations(headers6);
                return headers6;
            default:
                Map headers3 = new HashMap();
                dashboard.fillTranslations(headers3);
                return headers3;
        }
    }
}
