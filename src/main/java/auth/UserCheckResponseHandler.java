/*
 * Handles the reply to a user check made from ForgetPasswordActivity. If checkmsg equals success,
 * ignoring case, the next step runs: an SmsRequestTask is sent on a new Volley queue built with
 * the activity's sessionClient. Any other status, a JSON parse failure or a Volley error closes
 * the progress dialog and shows the error through ErrorNotifier. When the status is not success,
 * the server's message text is shown.
 */
package auth;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.MobileNumberTask;
import app.listeners.SmsRequestTask;

import exceptions.MessageException;

import errors.ErrorNotifier;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import app.ui.DialogGuard;

public final class UserCheckResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final MobileNumberTask presenter;

    public UserCheckResponseHandler(MobileNumberTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final ForgetPasswordActivity context = this.presenter.activity;
        DialogGuard.dismissIfShowing(context, context.progressDialog);
        ErrorNotifier.showError(context, error);
    }

    @Override
    public final void onResponse(String response) {
        final MobileNumberTask presenter = this.presenter;

        final ForgetPasswordActivity context = presenter.activity;
        try {
            final JSONObject object = new JSONObject(response);

            final String status = object.getString("checkmsg");
            // message is read before the status is tested. A reply without it fails with a
            // JSONException even when checkmsg is success.
            final String message = object.getString("message");

            if (status.equalsIgnoreCase("success")) {
                new SmsRequestTask(presenter, context, presenter.userId).send(
                        Volley.newRequestQueue(context, context.sessionClient)
                );
            } else {
                final Throwable error = new MessageException(message);
                DialogGuard.dismissIfShowing(context, context.progressDialog);
                ErrorNotifier.showError(context, error);
            }
        } catch (JSONException e) {
            DialogGuard.dismissIfShowing(context, context.progressDialog);
            ErrorNotifier.showError(context, e);
        }
    }
}
