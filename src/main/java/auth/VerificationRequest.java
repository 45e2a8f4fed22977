/*
 * One POST request class covers three mobile verification calls, chosen by mode. Every mode sends
 * PortalHeaders; only the form body differs.
 */
package auth;

import util.MapUtils;

import android.content.Context;
import android.util.Base64;


import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

public final class VerificationRequest extends StringRequest {
    public final String mobile;
    public final Context context;
    public final int mode;

    public VerificationRequest(
            final String url,
            final Response.Listener<String> listener,
            final Response.ErrorListener errorListener,
            final String mobile,
            final Context context,
            final int mode
    ) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = mode;
        this.mobile  = mobile;
        this.context = context;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // All cases fall through to the same headers, so mode has no effect here.
        switch (mode) {
            case 0:
            case 1:
            default:
                return PortalHeaders.create(context);
        }
    }

    @Override
    public final Map<String, String> getParams() {
        switch (mode) {
            // Mode 0 sends the mobile number as a username, with the fixed prefix, Base64 without
            // newlines, and ajax=true.
            case 0: {
                final HashMap<String, String> params = MapUtils.mapOf("userType", "RGxycyMxMjM=Mg==");
                params.put("username", "RGxycyMxMjM=" + Base64.encodeToString(mobile.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", ""));
                params.put("ajax", "true");
                return params;
            }
            // Mode 1 sends the value as mobile_Code. Any other mode, such as 2 or -1, sends it as
            // txtMobileNo. Both send the raw string with no encoding.
            case 1: return MapUtils.mapOf("mobile_Code", mobile);
            default: return MapUtils.mapOf("txtMobileNo", mobile);
        }
    }
}
