package auth;

import com.google.android.gms.internal.measurement.u3_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.MobileNumberTask;
import app.listeners.SmsRequestTask;

import exceptions.MessageException;

import ui.AdState;

import errors.CommentApi;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;

import net.ErrorCallback;
import net.NetworkError;
import net.ResponseCallback;

public final class LoginResponseHandler implements ResponseCallback<String>, ErrorCallback {
    public final MobileNumberTask presenter;

    public LoginResponseHandler(MobileNumberTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(NetworkError error) {
        final ForgetPasswordActivity context = this.presenter.activity;
        AdState.dismissDialog(context, context.progressDialog);
        CommentApi.showError(context, error);
    }

    @Override
    public final void onResponse(String response) {
        final MobileNumberTask presenter = this.presenter;

        final ForgetPasswordActivity context = presenter.activity;
        try {
            // getString throws JSONException when a key is absent. A reply without "checkmsg" or
            // "message" therefore lands in the catch, and "message" is needed even on success.
            final JSONObject object = new JSONObject(response);

            final String status = object.getString("checkmsg");
            final String message = object.getString("message");

            // On success the progress dialog stays open because the SMS request follows. Only the
            // failure paths dismiss it before showing the error.
            if (status.equalsIgnoreCase("success")) {
                new SmsRequestTask(presenter, context, presenter.userId).send(
                        u3_2.G(context, context.sessionClient)
                );
            } else {
                // The server's message becomes the error text the user sees.
                final Throwable error = new MessageException(message);
                AdState.dismissDialog(context, context.progressDialog);
                CommentApi.showError(context, error);
            }
        } catch (JSONException e) {
            AdState.dismissDialog(context, context.progressDialog);
            CommentApi.showError(context, e);
        }
    }
}
