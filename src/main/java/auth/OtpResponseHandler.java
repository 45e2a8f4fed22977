/*
 * Checks the reply to an OTP submission. The messageShow field must equal OK, ignoring case, for
 * SmsRequestTask.updateViews to run. Any other value, a parse failure or a Volley error goes to
 * presenter.onFailure.
 */
package auth;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.SmsRequestTask;

import exceptions.MessageException;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OtpResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final SmsRequestTask presenter;

    public OtpResponseHandler(SmsRequestTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.presenter.onFailure(error);
    }

    @Override
    public final void onResponse(String response) {
        final SmsRequestTask presenter = this.presenter;

        try {
            final String json = new JSONObject(response).getString("messageShow");
            if (json.equalsIgnoreCase("OK")) {
                presenter.updateViews();
            } else {
                // A value such as "ok" passes the check above. Anything else, for example "FAIL",
                // ends here with this fixed message for the user.
                final Throwable error = new MessageException("Please Enter Correct OTP !!!");
                presenter.onFailure(error);
            }
        } catch (JSONException e) {
            presenter.onFailure(e);
        }
    }
}
