package app.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import api.CommentApi;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;

public final class PasswordChangeClickListener implements View.OnClickListener {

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
        if (!oldPassword.equals("") && !newPassword.equals("") && !confirmPassword.equals("")) {
            if (!oldPassword.equals(profile.baseUrlProvider.preferences.getString("user_password", ""))) {
                infoText.setText(profile.getString(R.string.msg_old_password_invalid));
                infoText.setVisibility(View.VISIBLE);
            } else if (oldPassword.equals(newPassword)) {
                infoText.setText(profile.getString(R.string.msg_password_same));
                infoText.setVisibility(View.VISIBLE);
            } else if (!newPassword.equals(confirmPassword)) {
                infoText.setText(profile.getString(R.string.msg_confirm_password_invalid));
                infoText.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
                profile.setProgressVisible(true);
                String userId = profile.userId;
                CommentApi.create(profile.baseUrlProvider.getBaseUrl()).updatePassword(userId, newPassword).enqueue(new EditProfileCallback(profile, 2));
            }
        } else {
            infoText.setText(profile.getString(R.string.msg_complete_form));
            infoText.setVisibility(View.VISIBLE);
        }
    }

}
