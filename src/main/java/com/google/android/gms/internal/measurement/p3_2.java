package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.settings.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that the sign-in, sign-up and reset requests send to the land portal: an AJAX call
 * from the portal's own pages. A new map each time, so callers may add to it.
 */
public final class p3_2 {

    private p3_2() {
    }

    public static Map<String, String> f(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Accept", "application/json, text/javascript, */*; q=0.01");
        headers.put("Origin", new AppPreferences(context, 1).getPortalUrl("https://banglarbhumi.gov.in"));
        return headers;
    }
}
