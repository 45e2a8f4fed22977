/*
 * Handles the reply to a profile update sent from ActivityEditProfile. A non-null body has the
 * returned user fields copied into profile.baseUrlProvider, and two seconds later a UiStepRunnable
 * runs with a step number tied to the mode (9, 10 or 11). A null body or a failed call only hides
 * the progress indicator, so the screen gets no other signal.
 */
package app.callback;

import android.os.Handler;

import app.models.User;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.UiStepRunnable;

public final class EditProfileCallback implements Callback {

    public final int mode;
    public final ActivityEditProfile profile;

    /**
     * mode decides which fields a success writes back. 0 saves id, name and email. 1 also saves
     * the image. Any other value saves none. The password is never kept (setUserPassword clears it).
     */
    public EditProfileCallback(ActivityEditProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }


    @Override
    public void onResponse(Call task, Response response) {
        switch (mode) {
            case 0 -> {
                // Retrofit gives a null body for non-2xx replies, so an HTTP error takes the same
                // path as an empty reply.
                User profileChange = (User) response.body();
                if (profileChange != null) {
                    profile.baseUrlProvider.setUserId(profileChange.id);
                    profile.baseUrlProvider.setUserName(profileChange.name);
                    profile.baseUrlProvider.setUserEmail(profileChange.email);
                    profile.baseUrlProvider.setUserPassword(profileChange.password);
                    // The delayed step is bound to the looper of the thread running this callback;
                    // the 2000 ms wait happens after all fields are stored.
                    Handler handler = new Handler();
                    handler.postDelayed(new UiStepRunnable(this, 9), 2000L);

                } else profile.setProgressVisible(false);
            }
            case 1 -> {
                User profileChange1 = (User) response.body();
                if (profileChange1 != null) {
                    profile.baseUrlProvider.setUserId(profileChange1.id);
                    profile.baseUrlProvider.setUserName(profileChange1.name);
                    profile.baseUrlProvider.setUserEmail(profileChange1.email);
                    profile.baseUrlProvider.setUserImage(profileChange1.image);
                    profile.baseUrlProvider.setUserPassword(profileChange1.password);
                    // This static flag is shared app-wide and only mode 1 sets it, so other
                    // screens can tell that the profile image may have changed.
                    app.settings.ProfileState.profileChanged = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new UiStepRunnable(this, 10), 2000L);

                } else profile.setProgressVisible(false);
            }
            // Covers every mode other than 0 and 1 and keeps only the password field.
            default -> {
                User profileChange2 = (User) response.body();
                if (profileChange2 != null) {
                    profile.baseUrlProvider.setUserPassword(profileChange2.password);
                    Handler handler = new Handler();
                    handler.postDelayed(new UiStepRunnable(this, 11), 2000L);

                } else profile.setProgressVisible(false);
            }
        }
    }

    @Override
    public void onFailure(Call task, Throwable e) {
        // All branches do the same thing, so the Throwable is never inspected and no error text
        // reaches the user.
        switch (mode) {
            case 0 -> profile.setProgressVisible(false);
            case 1 -> profile.setProgressVisible(false);
            default -> profile.setProgressVisible(false);
        }
    }
}
