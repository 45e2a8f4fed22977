/*
 * Checks the change-password dialog and drives a two-request exchange with the server. A click
 * checks the three fields on the device; if they pass, it shows progress and sends a login with
 * the stored email and the typed old password, with this object as the Retrofit callback.
 * onResponse takes an "ok" status with a non-null response as proof that the old password is
 * right, closes the dialog and sends the password update, whose result goes to EditProfileCallback
 * with code 2. A rejected reply hides progress and shows a message; a network failure only hides
 * progress.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import api.NewsApi;
import app.responses.UserResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordChangeClickListener implements View.OnClickListener, Callback<UserResponse> {

    public final ActivityEditProfile profile;
    public final AlertDialog dialog;
    public final EditText oldPasswordField, newPasswordField, confirmPasswordField;
    public final TextView infoText;

    public PasswordChangeClickListener(ActivityEditProfile activity, EditText oldPassword, EditText newPassword, EditText confirmPassword, TextView info, AlertDialog dialog) {
        this.profile = activity;
        this.oldPasswordField = oldPassword;
        this.newPasswordField = newPassword;
        this.confirmPasswordField = confirmPassword;
        this.infoText = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        // Empty fields are checked first: if any of the three is empty, only the complete-form
        // message shows.
        if (!oldPassword.equals("") && !newPassword.equals("") && !confirmPassword.equals("")) {
            // The same-as-old check runs before the match check, so old "a1", new "a1", confirm
            // "b2" shows the same-password message, not the mismatch one.
            if (oldPassword.equals(newPassword)) {
                infoText.setText(profile.getString(R.string.msg_password_same));
                infoText.setVisibility(View.VISIBLE);
            } else if (!newPassword.equals(confirmPassword)) {
                infoText.setText(profile.getString(R.string.msg_confirm_password_invalid));
                infoText.setVisibility(View.VISIBLE);
            } else {
                profile.setProgressVisible(true);
                // No password is kept on the device: a login with the old one lets the server check
                // it before the new one is sent (onResponse).
                String email = profile.userEmail;
                NewsApi.create(profile.baseUrlProvider.getBaseUrl()).login(email, oldPassword).enqueue(this);
            }
        } else {
            infoText.setText(profile.getString(R.string.msg_complete_form));
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        UserResponse body = response.body();
        // "ok".equals(...) keeps a null status from throwing; the status and the response object
        // must both be present to count as success.
        if (body != null && "ok".equals(body.status) && body.response != null) {
            dialog.dismiss();
            // The new password is read from the field when the reply arrives, not at click time;
            // dismissing the dialog does not clear the EditText's text.
            NewsApi.create(profile.baseUrlProvider.getBaseUrl()).updatePassword(profile.userId, newPasswordField.getText().toString())
                    .enqueue(new EditProfileCallback(profile, 2));
        } else {
            profile.setProgressVisible(false);
            infoText.setText(profile.getString(R.string.msg_old_password_invalid));
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        // On a network failure no message is set and the dialog stays open, so the user can press
        // update again.
        profile.setProgressVisible(false);
    }
}
