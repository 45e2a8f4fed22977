/*
 * Handles the edit-profile screen's buttons, chosen by the action code: 0 asks the system for an
 * image, 1 saves the profile, 2 builds the change-password dialog, and any other value asks to
 * confirm logout. Saving copies the form into the activity's fields and sends one of two update
 * requests, depending on whether a new photo was chosen; the result goes to EditProfileCallback
 * with code 1 for the image request and 0 otherwise. The password and logout dialogs pass their
 * own clicks to PasswordChangeClickListener and ProfileLogoutDialogListener, which work on the
 * same activity.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import androidx.appcompat.app.AlertDialog;
import api.NewsApi;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;

public final class ProfileClickHandler implements View.OnClickListener {

    public final int action;
    public final ActivityEditProfile profile;

    public ProfileClickHandler(ActivityEditProfile activity, int action) {
        this.action = action;
        this.profile = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // This open a file manager to pick a profile photo
            case 0: {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                profile.startActivityForResult(intent, 100);
                break;
            }
            // Edit button click
            case 1:
                // No password is kept on the device, and the update sets the one sent: it is typed.
                if (profile.passwordInput.getText().toString().isEmpty()) {
                    // Stops before progress is shown or any field is copied, so an empty password
                    // leaves the activity's state unchanged.
                    profile.passwordInput.setError(profile.getString(R.string.msg_complete_form));
                    break;
                }
                profile.setProgressVisible(true);
                // The activity's fields are overwritten before the request goes out, so they keep
                // the typed values even if the request later fails.
                profile.userName = profile.userNameInput.getText().toString();
                profile.userEmail = profile.emailInput.getText().toString();
                profile.userPassword = profile.passwordInput.getText().toString();
                if (profile.selectedBitmap != null) {
                    // The current image name is kept as oldImage and sent beside the new image
                    // data.
                    profile.oldImage = profile.userImage;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 100 keeps the most detail; Base64.DEFAULT wraps the encoded
                    // text with line breaks.
                    profile.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    profile.imageData = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    NewsApi.create(profile.baseUrlProvider.getBaseUrl())
                            .updateUserWithImage(profile.userId, profile.userName, profile.userEmail, profile.userPassword, profile.oldImage, profile.imageData)
                            .enqueue(new EditProfileCallback(profile, 1));
                } else {
                    // Without a new photo, the request sends only id, name, email and password.
                    NewsApi.create(profile.baseUrlProvider.getBaseUrl())
                            .updateUser(profile.userId, profile.userName, profile.userEmail, profile.userPassword)
                            .enqueue(new EditProfileCallback(profile, 0));
                }
                break;
            // Show change password dialog
            case 2: {
                // Inflated with a null parent because the dialog provides its own container.
                View dialogView = LayoutInflater.from(profile).inflate(R.layout.wbtothya_dialog_change_password, null);
                LinearLayout header = dialogView.findViewById(R.id.header_change_password);
                // getTheme() true selects the dark toolbar color for the header, otherwise the
                // light primary color.
                if (profile.baseUrlProvider.getTheme()) {
                    header.setBackgroundColor(profile.getResources().getColor(R.color.color_dark_toolbar));
                } else {
                    header.setBackgroundColor(profile.getResources().getColor(R.color.color_light_primary));
                }
                EditText oldPassword = dialogView.findViewById(R.id.edt_old_password);
                EditText newPassword = dialogView.findViewById(R.id.edt_new_password);
                EditText confirmPassword = dialogView.findViewById(R.id.edt_confirm_new_password);
                TextView info = dialogView.findViewById(R.id.txt_info);
                Button updateButton = dialogView.findViewById(R.id.btn_update_password);
                ImageButton closeButton = dialogView.findViewById(R.id.btn_close);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(profile, 0);
                builder.setView(dialogView);
                // The dialog is created before the listeners so both can hold it: the update
                // listener dismisses it on success, and the close button gets it through
                // DismissClickListener with action 0.
                AlertDialog dialog = builder.create();
                updateButton.setOnClickListener(new PasswordChangeClickListener(profile, oldPassword, newPassword, confirmPassword, info, dialog));
                closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
                // Not cancelable, so back presses and outside touches are ignored; only the close
                // button or a successful update closes it.
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            // Show logout dialog
            default: {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(profile, 0);
                builder.setTitle(R.string.logout_title);
                builder.setMessage(R.string.logout_message);
                // Yes passes action 0, which runs the logout steps; Cancel has no listener and
                // only closes the dialog.
                builder.setPositiveButton(R.string.dialog_yes, new ProfileLogoutDialogListener(profile, 0));
                builder.setNegativeButton(R.string.dialog_cancel, null);
                builder.show();
                break;
            }
        }
    }

}
