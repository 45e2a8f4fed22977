/*
 * Performs logout from the edit-profile screen once the confirmation is accepted. Action 0 shows a
 * loading dialog that cannot be cancelled and stores it on the activity. It then sets the login
 * flag to false, sets each saved user field to an empty string, posts UiStepRunnable step 8 two
 * seconds later and marks the profile as changed. Any other code just closes the activity.
 */
package app.callback;

import android.content.DialogInterface;
import android.os.Handler;

import app.ui.LoadingDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import app.ui.UiStepRunnable;

public final class ProfileLogoutDialogListener implements DialogInterface.OnClickListener {

    public final ActivityEditProfile profile;
    public final int action;

    public ProfileLogoutDialogListener(ActivityEditProfile activity, int action) {
        this.profile = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                String message = profile.getResources().getString(R.string.logout_process);
                LoadingDialog loadingDialog = new LoadingDialog(profile);
                loadingDialog.buildDialog();
                // Kept in the activity's progressDialog field, where it stays reachable after this
                // listener returns.
                profile.progressDialog = loadingDialog;
                loadingDialog.message = message;
                loadingDialog.cancelable = false;
                loadingDialog.show();
                // The login flag is cleared before the five user fields, all before the delayed
                // step is posted.
                profile.baseUrlProvider.setLogin(Boolean.FALSE);
                profile.baseUrlProvider.setUserId("");
                profile.baseUrlProvider.setUserName("");
                profile.baseUrlProvider.setUserEmail("");
                profile.baseUrlProvider.setUserImage("");
                profile.baseUrlProvider.setUserPassword("");
                // new Handler() binds to the calling thread's looper, the main thread for dialog
                // clicks; the 2000 ms delay keeps the loading dialog on screen before step 8 runs.
                new Handler().postDelayed(new UiStepRunnable(profile, 8), 2000L);
                // The shared flag is set at once, before the delayed step runs.
                app.settings.ProfileState.profileChanged = true;
                break;
            }
            default:
                profile.finish();
                break;
        }
    }

}
