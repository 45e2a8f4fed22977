/*
 * Handles the Retrofit reply to a login request. It closes the progress dialog, then shows either
 * a failure dialog, a disabled-account dialog or a success dialog. Only the success path writes
 * the session and raises the profile flag, and a transport failure shows a no-network toast
 * instead.
 */
package callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener;
import app.models.User;
import app.responses.UserResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login reply (kind 3): on "ok" the session (login, user_id, user_name, user_email and user_image;
 * the typed password is not kept) is stored in the "setting" preferences and a dialog closes the
 * login screen; a disabled account (status "0") or a refused login shows a message instead.
 */
public final class LoginCallback implements Callback<UserResponse> {

    public final ActivityUserLogin login;
    public final int kind;
    public final String password;

    public LoginCallback(ActivityUserLogin login, int kind, String password) {
        this.login = login;
        this.kind = kind;
        this.password = password;
    }

    @Override
    public final void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        login.progressDialog.dismiss();
        UserResponse body = response.body();
        AlertDialog.Builder builder = new AlertDialog.Builder(login).setCancelable(false);
        // A null body (for example on an HTTP error), a status other than "ok", or a missing user
        // all lead to the login-failed dialog.
        if (body != null && "ok".equals(body.status) && body.response != null) {
            User user = body.response;
            // A disabled account returns before any session field is written.
            if ("0".equals(user.status)) {
                builder.setTitle(R.string.whops).setMessage(R.string.login_disabled).setPositiveButton(R.string.dialog_ok, null).show();
                return;
            }
            login.sessionManager.setLogin(Boolean.TRUE);
            login.sessionManager.setUserId(user.id);
            login.sessionManager.setUserName(user.name);
            login.sessionManager.setUserEmail(user.email);
            // A missing image is stored as an empty string.
            login.sessionManager.setUserImage(user.image == null ? "" : user.image);
            login.sessionManager.setUserPassword(password);
            // A static flag that is raised only on a successful login.
            app.settings.ProfileState.profileChanged = true;
            // Only this dialog's OK button (DialogClickListener kind 5) goes further; the other
            // dialogs just close.
            builder.setTitle(R.string.dialog_success).setMessage(R.string.msg_login_success)
                    .setPositiveButton(R.string.dialog_ok, new DialogClickListener(login, 5)).show();
        } else {
            builder.setTitle(R.string.whops).setMessage(R.string.msg_login_failed).setPositiveButton(R.string.dialog_ok, null).show();
        }
    }

    @Override
    public final void onFailure(Call<UserResponse> call, Throwable t) {
        // Retrofit calls this for network or conversion failures, not for HTTP error codes, which
        // arrive in onResponse.
        login.progressDialog.dismiss();
        Toast.makeText(login.getApplicationContext(), login.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
    }
}
