/*
 * Builds a POST request for LiteWebMainActivity whose form fields depend on variant. Variant 0
 * sends ktsr, idn, owcode and dataType. Any other variant sends userType, username, password and
 * saltHashtext. Both add ajax=true, take their content type and headers from the activity the same
 * way, and send replies to the MapResponseHandler on success and errors to the
 * ContentResponseHandler.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class VariantRequest extends StringRequest {
    public final int variant;
    public final LiteWebMainActivity activity;
    public final String primaryId;
    public final String secondaryId;
    public final String tertiaryValue;
    public final String dataType;

    /**
     * The same four strings fill different keys per variant. In the login form, primaryId is
     * userType, secondaryId is username, tertiaryValue is password and dataType is saltHashtext.
     */
    public VariantRequest(LiteWebMainActivity activity, String url, MapResponseHandler mapResponseHandler, ContentResponseHandler contentResponseHandler, String primaryId, String secondaryId, String tertiaryValue, String dataType, int variant) {
        super(Request.Method.POST, url, mapResponseHandler, contentResponseHandler);
        this.variant = variant;

        this.activity = activity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryValue = tertiaryValue;
        this.dataType = dataType;
    }

    @Override
    public final String getBodyContentType() {
        // Both branches return valueLabels[3], so that array needs at least four entries.
        switch(this.variant) {
            case 0:
                return this.activity.valueLabels[3];
            default:
                return this.activity.valueLabels[3];
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        switch(this.variant) {
            case 0:
                // Each call builds a fresh map for the activity to fill, whatever the variant.
                HashMap hashMap1 = new HashMap();
                activity.fillLabelMap(hashMap1);
                return hashMap1;
            default:
                HashMap hashMap2 = new HashMap();
                activity.fillLabelMap(hashMap2);
                return hashMap2;
        }
    }

    @Override
    public final Map<String, String> getParams() {
        switch(this.variant) {
            case 0:
                HashMap params = new HashMap();
                params.put("ktsr", primaryId);
                params.put("idn", secondaryId);
                params.put("owcode", tertiaryValue);
                params.put("dataType", dataType);
                params.put("ajax", "true");
                return params;
            default:
                HashMap loginParams = new HashMap();
                loginParams.put("userType", primaryId);
                loginParams.put("username", secondaryId);
                loginParams.put("password", tertiaryValue);
                loginParams.put("saltHashtext", dataType);
                loginParams.put("ajax", "true");
                return loginParams;
        }
    }
}
