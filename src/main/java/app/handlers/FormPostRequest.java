/*
 * Builds a Volley string request that posts form fields; the mode set by the chosen constructor
 * decides the body type, the headers and the fields. Mode 0 sends the map dashboard's login fields
 * with a fixed user type, and it takes its content type and headers from the dashboard. Mode 1
 * posts to the forgot-password URL that AppPreferences resolves and rewrites its inputs before
 * sending. Both modes add ajax=true.
 */
package app.handlers;

import auth.PortalHeaders;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.listeners.ForgetPasswordCallback;
import app.callbacks.DispatchHandler;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import com.android.volley.toolbox.StringRequest;

/**
 * Form-encoded POST request: mode 0 posts the map dashboard's user
 * credentials, mode 1 the forgot-password form.
 */
public final class FormPostRequest extends StringRequest {

    /**
     * 0 or 1, set only by the constructor used; every override switches on it.
     */
    public final int mode;

    /**
     * In mode 0 this is the dashboard passed in, which the casts in getBodyContentType and
     * getHeaders rely on.
     */
    public final Context context;

    public final String userType;

    public final String username;

    public final String password;

    public final String saltHashtext;

    public FormPostRequest(Lite_Mouza_map_dashboard activity, String url,
                           MouzaLoginHandler listener, MouzaCentroidCallback errorListener,
                           String username, String password,
                           String saltHashtext) {
        // Volley passes the response to listener and any failure to errorListener.
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = 0;
        context = activity;
        this.userType = "RGxycyMxMjM=Mg==";
        this.username = username;
        this.password = password;
        this.saltHashtext = saltHashtext;
    }

    /**
     * The strings are reused as user name, new password and confirmed password, as getParams() shows.
     */
    public FormPostRequest(Application application, String userType, String username,
                           String password, String saltHashtext,
                           ForgetPasswordCallback listener,
                           ForgetPasswordCallback errorListener) {
        // getPortalUrl receives the full default URL and returns the address that is actually
        // posted to.
        super(Request.Method.POST, new AppPreferences(application, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/fotgetPasswordAction.action"),
                listener, errorListener);
        this.mode = 1;
        context = application;
        this.userType = userType;
        this.username = username;
        this.password = password;
        this.saltHashtext = saltHashtext;
    }

    @Override
    public String getBodyContentType() {
        switch (mode) {
            case 0:
                // The body type is read from the dashboard's valueTranslations at index 3 when
                // Volley builds the request, so that entry must be set before the request is sent.
                return ((Lite_Mouza_map_dashboard) context).valueTranslations[3];
            default:
                return "application/x-www-form-urlencoded; charset=UTF-8";
        }
    }

    @Override
    public Map getHeaders() {
        switch (mode) {
            case 0: {
                HashMap<String, String> params = new HashMap<String, String>();
                ((Lite_Mouza_map_dashboard) context).fillTranslations(params);
                return params;
            }
            default:
                // Headers come from PortalHeaders for the stored context.
                return PortalHeaders.create(context);
        }
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        switch (mode) {
            case 0: {
                params.put("userType", userType);
                params.put("username", username);
                params.put("password", password);
                params.put("saltHashtext", saltHashtext);
                params.put("ajax", "true");
                break;
            }
            default: {
                // Here userType holds the user name, username and password the new and the confirmed password.
                params.put("userType", "RGxycyMxMjM=Mg==");
                // The user name is Base64-encoded from UTF-8 and placed after a fixed prefix;
                // Base64.DEFAULT adds line breaks, which are removed, so "abc" contributes "YWJj"
                // after the prefix.
                params.put("username", "RGxycyMxMjM=" + Base64.encodeToString(userType.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", ""));
                // The new and the confirmed password are each passed separately through
                // DispatchHandler.hash (MD5).
                params.put("newPassword", DispatchHandler.hash(username));
                params.put("confPassword", DispatchHandler.hash(password));
                params.put("saltHashtext", saltHashtext);
                params.put("ajax", "true");
                break;
            }
        }
        return params;
    }

}
