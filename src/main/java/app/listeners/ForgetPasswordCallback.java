/*
 * Runs the last exchange of a password reset. The salt passed to onSuccess is sent in a form post
 * together with the user id, the new password and its confirmation. The post goes on the queue
 * supplied at construction. Its reply and any failure both close the progress dialog first, and
 * then either show a result dialog or hand off to the shared error notifier.
 */
package app.listeners;

import android.app.AlertDialog;

import app.ads.DialogActionClickListener;
import app.handlers.FormPostRequest;

import auth.SuccessCallback;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import errors.ErrorNotifier;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import app.ui.DialogGuard;

/**
 * Last step of a password reset. onSuccess receives the portal's salt (putTargetMenuActionName)
 * and posts the new password with it (fotgetPasswordAction); onResponse reads the answer, JSON
 * "checkmsg" ("success" or not) and "message". Errors of both requests come to onErrorResponse.
 */
public final class ForgetPasswordCallback implements SuccessCallback, Response.ErrorListener, Response.Listener<String> {

    public final ForgetPasswordActivity activity;
    /**
     * This is the same queue the salt request was added to, so the password post goes through the
     * same client.
     */
    public final RequestQueue queue;
    public final String userId;
    public final String newPassword;
    public final String confirmPassword;

    public ForgetPasswordCallback(ForgetPasswordActivity activity, RequestQueue queue, String userId,
                                  String newPassword, String confirmPassword) {
        this.activity = activity;
        this.queue = queue;
        this.userId = userId;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final void onSuccess(String salt) {
        queue.add(new FormPostRequest(activity.getApplication(), userId, newPassword, confirmPassword, salt, this, this));
    }

    @Override
    public final void onResponse(String response) {
        ForgetPasswordActivity activity = this.activity;
        // The dialog closes before parsing, so it does not stay on screen when the reply is not
        // valid JSON.
        DialogGuard.dismissIfShowing(activity, activity.progressDialog);
        try {
            JSONObject json = new JSONObject(response);
            // "message" is read first. A reply without it goes to the error notifier even when
            // "checkmsg" is "success", and "checkmsg" is compared ignoring case.
            String message = json.getString("message");
            if (json.getString("checkmsg").equalsIgnoreCase("success")) {
                // Ok leads back to the sign-in screen.
                new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                        .setPositiveButton("Ok", new DialogActionClickListener(activity, 8)).show();
            } else {
                activity.showMessage(activity, message);
            }
        } catch (JSONException e) {
            ErrorNotifier.showError(activity, e);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ForgetPasswordActivity activity = this.activity;
        // The dialog closes before the error shows, whichever of the two requests failed.
        DialogGuard.dismissIfShowing(activity, activity.progressDialog);
        ErrorNotifier.showError(activity, error);
    }
}
