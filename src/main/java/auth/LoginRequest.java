/*
 * Builds the POST request that signs a user in. The URL comes from AppPreferences, with a built-in
 * default. Headers come from PortalHeaders. The form body carries the encoded username, the salted
 * password hash and the salt. Volley reads getHeaders and getParams when it sends the request, so
 * the values given to the constructor are the ones sent.
 */
package auth;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import app.listeners.SignInCallback;
import app.main.TaskContinuationCallback;
import app.settings.AppPreferences;


import app.callbacks.DispatchHandler;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import util.MapUtils;
import com.android.volley.Request;

public final class LoginRequest extends StringRequest {
    public final Context context;
    public final String username;
    public final String password;
    public final String salt;

    public LoginRequest(Application context, String username, String password, String salt,
                        SignInCallback listener, SignInCallback errorListener)
    {
        // The success listener is wrapped in TaskContinuationCallback together with errorListener.
        // errorListener is also handed directly to Volley for transport errors.
        super(Request.Method.POST, new AppPreferences(context, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/login.action"), new TaskContinuationCallback(listener, 22, errorListener), errorListener);
        this.context  = context;
        this.username = username;
        this.password = password;
        this.salt     = salt;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return PortalHeaders.create(context);
    }

    @Override
    public final Map<String, String> getParams() {
        // userType is a fixed encoded string. MapUtils.mapOf returns a HashMap holding that pair,
        // and the puts below add to it.
        final HashMap<String, String> params = MapUtils.mapOf("userType", "RGxycyMxMjM=Mg==");
        // Base64.DEFAULT ends the output with a line break. The break is kept
        // here, unlike the requests that strip it.
        params.put("username", "RGxycyMxMjM=" + Base64.encodeToString(username.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        // The password is hashed, then hashed again together with the salt.
        params.put("password", DispatchHandler.hash(DispatchHandler.hash(password) + salt));
        // The salt is sent unhashed, next to the hash built from it.
        params.put("saltHashtext", salt);
        params.put("ajax", "true");
        return params;
    }
}
