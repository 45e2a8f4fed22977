package app.listeners;

import android.app.Activity;

import app.settings.AppPreferences;

import auth.UserCheckResponseHandler;
import auth.VerificationRequest;

import com.android.volley.toolbox.Volley;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;

/**
 * First step of a password reset: asks the portal whether the user (the registered mobile number)
 * exists. Its answer (UserCheckResponseHandler) goes on to the SMS step. All steps share the screen's
 * cookie-keeping client, so they belong to one portal session.
 */
public final class MobileNumberTask {

    public final ForgetPasswordActivity activity;
    public final String userId;

    public MobileNumberTask(ForgetPasswordActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    public final void send() {
        ForgetPasswordActivity activity = this.activity;
        UserCheckResponseHandler handler = new UserCheckResponseHandler(this);
        Volley.newRequestQueue(activity, activity.sessionClient).add(new VerificationRequest(
                portalUrl(activity, "forgotPasswordUserCheck.action"), handler, handler, userId, activity, 0));
    }

    /** A page of the portal, under the host setting. */
    static String portalUrl(Activity activity, String page) {
        return new AppPreferences(activity, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/" + page);
    }
}
