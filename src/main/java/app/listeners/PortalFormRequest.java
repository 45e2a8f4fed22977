/*
 * Builds a Volley POST string request whose headers and form body depend on mode. Modes 0 to 2
 * come from the sign-up screen and post the mobile number, email OTP code or email address, read
 * from its fields when Volley asks for the params. Mode 3, set by the short constructor, posts a
 * fixed menu-action form to a URL taken from AppPreferences. Headers in every mode start from
 * PortalHeaders.create, and mode 1 adds a Referer.
 */
package app.listeners;

import auth.PortalHeaders;
import android.content.Context;

import app.settings.AppPreferences;

import auth.SuccessCallback;


import java.util.HashMap;
import java.util.Map;

import app.main.TaskContinuationCallback;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;

public final class PortalFormRequest extends StringRequest {

    /**
     * Except in mode 3, this must be a SignUpActivity, because both headers and params cast it.
     */
    public final Context context;
    public final int mode;

    @Override
    public Map getHeaders() {
        switch (this.mode) {
            case 1:
                // Modes other than 3 pass the SignUpActivity's Application to PortalHeaders, while
                // mode 3 passes context as given.
                Map map = PortalHeaders.create(((SignUpActivity) this.context).getApplication());
                // getPortalUrl receives the portal home address, and its result becomes the
                // Referer header.
                map.put("Referer", new AppPreferences(this.context, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/Home.action"));
                return map;
            case 2:
                return PortalHeaders.create(((SignUpActivity) this.context).getApplication());
            case 3:
                return PortalHeaders.create(context);
            default:
                return PortalHeaders.create(((SignUpActivity) this.context).getApplication());
        }
    }

    @Override
    public Map getParams() {
        switch (this.mode) {
            case 0:
                HashMap mobileForm = new HashMap();
                mobileForm.put("txtMobileNo", ((SignUpActivity) context).mobileField.getText().toString());
                return mobileForm;
            case 1:
                HashMap emailCodeForm = new HashMap();
                emailCodeForm.put("txtemail_Code", ((SignUpActivity) context).emailOtpField.getText().toString());
                return emailCodeForm;
            case 2:
                HashMap emailForm = new HashMap();
                emailForm.put("txtEmailId", ((SignUpActivity) context).emailField.getText().toString());
                return emailForm;
            default:
                HashMap menuForm = new HashMap();
                menuForm.put("message", "KnowYourProperty");
                menuForm.put("ajax", "true");
                return menuForm;
        }
    }

    public PortalFormRequest(Context context, SuccessCallback successListener, Response.ErrorListener errorListener) {
        // Responses go to a TaskContinuationCallback built from the success listener, code 23 and
        // the error listener. The error listener is also registered directly with Volley.
        super(Method.POST, new AppPreferences(context, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/putTargetMenuActionName.action"), new TaskContinuationCallback(successListener, 23 , errorListener), errorListener);
        this.mode = 3;
        this.context = context;
    }

    public PortalFormRequest(SignUpActivity signUpActivity, String url, SignUpResponseHandler responseHandler, SignUpResponseHandler errorResponseHandler, int requestMode) {
        // The caller supplies both the URL and the mode, and the same handler type serves success
        // and error.
        super(Method.POST, url, responseHandler, errorResponseHandler);
        this.mode = requestMode;
        this.context = signUpActivity;
    }
}
