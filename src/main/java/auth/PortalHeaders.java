package auth;

import android.content.Context;

import app.settings.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that the sign-in, sign-up and reset requests send to the land portal: an AJAX call
 * from the portal's own pages. A new map each time, so callers may add to it.
 */
public final class PortalHeaders {

    private PortalHeaders() {
    }

    public static Map<String, String> create(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Accept", "application/json, text/javascript, */*; q=0.01");
        headers.put("Origin", new AppPreferences(context, 1).getPortalUrl("https://banglarbhumi.gov.in"));
        return headers;
    }
}
