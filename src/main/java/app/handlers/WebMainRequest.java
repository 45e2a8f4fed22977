/*
 * Volley POST request for LiteWebMainActivity; kind selects the form fields. Kind 0 sends the
 * KnowYourProperty message, and kinds 1 and 2 both send the fixed district code "05". Kind 3 sends
 * a plot search, and any other kind sends a khatian search, both in bn_in. Every kind uses
 * valueLabels[3] as content type and fillLabelMap for headers. Field values are read from the
 * activity when Volley builds the body, so they must be set before the request is sent.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

public final class WebMainRequest extends StringRequest {

    public final int kind;
    public final LiteWebMainActivity activity;

    public WebMainRequest(LiteWebMainActivity activity, String url, Response.Listener responseCallback, Response.ErrorListener errorCallback, int kind) {
        // The method is fixed to POST, unlike MouzaSheetRequest, where the caller chooses it.
        super(Request.Method.POST, url, responseCallback, errorCallback);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public String getBodyContentType() {
        // All branches return the same element, so kind does not change the content type.
        switch (kind) {
            case 0:
                return activity.valueLabels[3];
            case 1:
                return activity.valueLabels[3];
            case 2:
                return activity.valueLabels[3];
            case 3:
                return activity.valueLabels[3];
            default:
                return activity.valueLabels[3];
        }
    }

    @Override
    public Map getParams() {
        switch (kind) {
            case 0:
                Map params = new HashMap();
                params.put("message", "KnowYourProperty");
                params.put("ajax", "true");
                return params;
            case 1:
                Map params3 = new HashMap();
                // Kinds 1 and 2 produce identical fields.
                params3.put("lstDistrictCode1", "05");
                params3.put("ajax", "true");
                return params3;
            case 2:
                Map params4 = new HashMap();
                params4.put("lstDistrictCode1", "05");
                params4.put("ajax", "true");
                return params4;
            case 3:
                Map params5 = new HashMap();
                // Plot search: the district, block and mouza codes plus plotNumber and
                // plotSubNumber, with khatiyanType as the detail type.
                params5.put("lstDistrictCode1", activity.districtCode);
                params5.put("lstBlockCode1", activity.blockCode);
                params5.put("lstMouzaList", activity.mouzaCode);
                params5.put("txtPlotNo", activity.plotNumber);
                params5.put("txtBataPlotNo", activity.plotSubNumber);
                params5.put("radioKhatianDtlType", activity.khatiyanType);
                params5.put("yourLang", "bn_in");
                params5.put("ajax", "true");
                return params5;
            default:
                // Any kind other than 0 to 3 is a khatian search, sending khatianNumber and
                // khatianSubNumber instead of the plot numbers.
                Map params6 = new HashMap();
                params6.put("lstDistrictCode1", activity.districtCode);
                params6.put("lstBlockCode1", activity.blockCode);
                params6.put("lstMouzaList", activity.mouzaCode);
                params6.put("txtKhatian1", activity.khatianNumber);
                params6.put("txtKhatian2", activity.khatianSubNumber);
                params6.put("radioKhatianDtlType", activity.khatiyanType);
                params6.put("yourLang", "bn_in");
                params6.put("ajax", "true");
                return params6;
        }
    }

    @Override
    public Map getHeaders() {
        switch (kind) {
            case 0:
                // Each call builds a new map filled by the activity, so the headers reflect its
                // state at send time.
                Map headers = new HashMap();
                activity.fillLabelMap(headers);
                return headers;
            case 1:
                Map headers4 = new HashMap();
                activity.fillLabelMap(headers4);
                return headers4;
            case 2:
                Map headers5 = new HashMap();
                activity.fillLabelMap(headers5);
                return headers5;
            case 3:
                Map headers6 = new HashMap();
                activity.fillLabelMap(headers6);
                return headers6;
            default:
                Map headers3 = new HashMap();
                activity.fillLabelMap(headers3);
                return headers3;
        }
    }
}
