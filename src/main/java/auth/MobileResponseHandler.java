/*
 * Handles a reply that should carry a txtMobileNo field, on behalf of SmsRequestTask. A non-empty
 * number calls presenter.updateViews. An empty number, a missing field, bad JSON or a Volley error
 * all end in presenter.onFailure.
 */
package auth;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.SmsRequestTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MobileResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final SmsRequestTask presenter;

    public MobileResponseHandler(SmsRequestTask presenter) {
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
            final String json = new JSONObject(response).getString("txtMobileNo");
            if (!json.isEmpty()) {
                presenter.updateViews();
            } else {
                // An empty number gives a plain Throwable with no message.
                final Throwable error = new Throwable();
                presenter.onFailure(error);
            }
        } catch (JSONException e) {
            presenter.onFailure(e);
        }
    }
}
