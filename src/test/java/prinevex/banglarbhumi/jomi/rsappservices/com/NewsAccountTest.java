/*
 * Covers the news account flows under Robolectric, against the LocalHost rule's fixture server.
 * Static helpers write a signed-in session straight into settings, follow started intents into new
 * activities, click and type into views, and wait for and answer alert dialogs.
 * NewsAccountSettingsTest reuses several of these helpers. Each test drives screens in the order a
 * user would. It then checks the stored session keys, the fixture's news user records, its
 * recorded request lines and its sent mail.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

/** The news account jobs: toolbar avatar, login, register, forgot password, profile, password, logout. */
@RunWith(RobolectricTestRunner.class)
public class NewsAccountTest {

    @Rule
    public LocalHost host = new LocalHost();

    /** A session as a login leaves it (no password kept). */
    static void signIn(String id, String name, String email, String image) {
        // Writes the same keys a successful login leaves. commit, rather than apply, makes them
        // visible before the next activity is built.
        settings().edit().putBoolean("login", true).putString("user_id", id).putString("user_name", name)
                .putString("user_email", email).putString("user_image", image).commit();
    }

    /**
     * Takes the intent the previous screen just started and asserts it targets the expected class.
     * It then builds and sets up that activity from the same intent, so the extras reach it. It
     * fails if nothing was started.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the activity so a click can be passed straight into follow, as in follow(click(home,
     * R.id.btn_settings), ActivitySettings.class).
     */
    static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for a shown dialog with this message and returns it. */
    static AlertDialog dialogSaying(int message) {
        // Resolves the resource first so the wait compares text. It then waits until the latest
        // dialog is showing with exactly that message. A dialog without a message view, or one
        // already dismissed, keeps the wait going.
        String text = RuntimeEnvironment.getApplication().getString(message);
        pump(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            return view != null && view.getText().toString().equals(text);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Answers a message dialog with its positive button, for example
     * ok(R.string.msg_login_success) after a login.
     */
    static void ok(int message) {
        press(dialogSaying(message), DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        // Without the idle, checks made right after press would run before the dialog's listener
        // and see the old state.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    JsonObject user(String id) {
        // Reads a user record from the fixture server's news section by string id. For example,
        // user("7") is the account that signIn("7", ...) stands for.
        return host.server.section("news").getAsJsonObject("users").getAsJsonObject(id);
    }

    boolean requested(String start) {
        // True if any request line the fixture server recorded starts with the prefix. A prefix
        // such as "GET /upload/avatar/7.jpg" covers both method and path.
        return host.server.requests.stream().anyMatch(request -> request.startsWith(start));
    }

    @Test
    public void toolbarShowsTheAvatarAndADisabledAccountIsLoggedOut() {
        // User 7 has an avatar name, so the toolbar must show the avatar and fetch it from the
        // upload path.
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump(() -> home.avatarImage.getVisibility() == View.VISIBLE && requested("GET /upload/avatar/7.jpg"));

        // For user 9 a fresh home shows the login-disabled dialog, and after OK the session is
        // cleared. Reading user_id with default "?" tells an emptied value apart from a removed
        // key.
        signIn("9", "Mitra Pal", "mitra@mail.example", "");
        MainActivity blocked = Robolectric.buildActivity(MainActivity.class).setup().get();
        ok(R.string.login_disabled);
        assertFalse(settings().getBoolean("login", true));
        assertEquals("", settings().getString("user_id", "?"));
        pump(() -> blocked.avatarImage.getVisibility() == View.GONE);
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenSavesTheSession() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivitySettings settings = follow(click(home, R.id.btn_profile), ActivitySettings.class);
        ActivityUserLogin login = follow(click(settings, R.id.btn_login), ActivityUserLogin.class);
        // Clicking with both fields empty marks the email field with the required-field error.
        click(login, R.id.btn_login);
        assertEquals("This field is required", ((TextView) login.findViewById(R.id.edt_email)).getError().toString());

        // With a wrong password the failure dialog appears and no session is stored.
        type(login, R.id.edt_email, "asha@mail.example");
        type(login, R.id.edt_password, "asha0000");
        click(login, R.id.btn_login);
        ok(R.string.msg_login_failed);
        assertFalse(settings().getBoolean("login", false));

        type(login, R.id.edt_password, "asha1234");
        click(login, R.id.btn_login);
        ok(R.string.msg_login_success);
        assertTrue(login.isFinishing());
        assertTrue(settings().getBoolean("login", false));
        // Joining the three values into one string checks id, name and image in a single
        // assertion. No session was seeded, so all three come from the login reply.
        assertEquals("7 Asha Roy 7.jpg", settings().getString("user_id", "") + " " + settings().getString("user_name", "")
                + " " + settings().getString("user_image", ""));
        // The session keeps no password after login.
        assertFalse(settings().contains("user_password"));
    }

    @Test
    public void registerRefusesATakenEmailAndKeepsANewAccount() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivityUserRegister register = follow(click(settings, R.id.btn_register), ActivityUserRegister.class);
        type(register, R.id.edt_user, "Nila Das");
        // This address is already taken by another account in the fixture, so the server refuses
        // the registration.
        type(register, R.id.edt_email, "ravi@mail.example");
        type(register, R.id.edt_password, "nila1234");
        click(register, R.id.btn_register);
        ok(R.string.msg_register_failed);

        // Only the email changes, so name and password keep their typed values. Success then leads
        // on to the login screen.
        type(register, R.id.edt_email, "nila@mail.example");
        click(register, R.id.btn_register);
        ok(R.string.msg_register_success);
        follow(register, ActivityUserLogin.class);
        // The new account lands under id 10 in the fixture's users.
        assertEquals("Nila Das", user("10").get("name").getAsString());
        assertEquals("nila@mail.example", user("10").get("email").getAsString());
    }

    @Test
    public void registerAnsweredWithAnErrorStatusReportsTheFailure() {
        // Pointing base_url at the /gone path makes the register call come back with an error
        // status. That must give the same failure dialog as a refused email.
        settings().edit().putString("base_url", host.server.url() + "/gone").commit();
        ActivityUserRegister register = Robolectric.buildActivity(ActivityUserRegister.class).setup().get();
        type(register, R.id.edt_user, "Nila Das");
        type(register, R.id.edt_email, "nila@mail.example");
        type(register, R.id.edt_password, "nila1234");
        click(register, R.id.btn_register);
        ok(R.string.msg_register_failed);
    }

    @Test
    public void forgotPasswordRecordsAKnownEmailAndReportsAnUnknownOne() {
        ActivityUserLogin login = Robolectric.buildActivity(ActivityUserLogin.class).setup().get();
        ActivityForgotPassword forgot = follow(click(login, R.id.txt_forgot), ActivityForgotPassword.class);
        // An unknown email yields only a toast, not a dialog.
        type(forgot, R.id.etUserName, "nobody@mail.example");
        click(forgot, R.id.btnForgot);
        pump(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast()));

        type(forgot, R.id.etUserName, "asha@mail.example");
        click(forgot, R.id.btnForgot);
        ok(R.string.forgot_success_message);
        // The known email gets exactly one message in the fixture's mail record.
        assertEquals(1, host.server.sentTo("asha@mail.example").size());
        follow(forgot, ActivityUserLogin.class);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void editProfileSavesTheFieldsThenANewAvatar() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivityEditProfile profile = follow(click(settings, R.id.txt_user_name), ActivityEditProfile.class);
        type(profile, R.id.edt_user, "Asha Roy Sen");
        // The stored password is captured first, so the test can show that a profile save leaves
        // it unchanged.
        String password = user("7").get("password").getAsString();
        // Updating without the current password sets an error on the password field.
        click(profile, R.id.btn_update);
        assertNotNull(((TextView) profile.findViewById(R.id.edt_password)).getError());
        type(profile, R.id.edt_password, "asha1234");
        click(profile, R.id.btn_update);
        ok(R.string.msg_profile_updated);
        assertEquals(password, user("7").get("password").getAsString());
        assertTrue(profile.isFinishing());
        assertEquals("Asha Roy Sen", user("7").get("name").getAsString());
        // The new name is written both to the server record and to the local session.
        assertEquals("Asha Roy Sen", settings().getString("user_name", ""));

        ActivityEditProfile again = follow(click(settings, R.id.txt_user_name), ActivityEditProfile.class);
        click(again, R.id.btn_change_image);
        // Changing the image starts an ACTION_GET_CONTENT picker for a result, which the test
        // answers itself below.
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 16 by 16 JPEG is registered for the content URI, so the screen can open and
        // decode the picked picture.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(again.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        ImageView preview = again.findViewById(R.id.tmp_image);
        // The preview must be visible with a drawable as soon as the result arrives, before any
        // upload.
        assertTrue(preview.getVisibility() == View.VISIBLE && preview.getDrawable() != null);

        type(again, R.id.edt_password, "asha1234");
        click(again, R.id.btn_update);
        ok(R.string.msg_profile_updated);
        // The upload gives the avatar a new name, stored the same locally and on the server.
        String image = settings().getString("user_image", "");
        assertEquals(image, user("7").get("image").getAsString());
        // Byte 1 being 0xD8 matches the JPEG start-of-image marker, so the stored file is the
        // picked JPEG. The old 7.jpg must be gone from the server's files.
        assertEquals((byte) 0xD8, host.server.files.get("upload/avatar/" + image)[1]);
        assertNull(host.server.files.get("upload/avatar/7.jpg"));
    }

    @Test
    public void changePasswordRefusesAWrongOldOneAndTheNewOneLogsIn() {
        signIn("8", "Ravi Sen", "ravi@mail.example", "");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivityEditProfile profile = follow(click(settings, R.id.txt_user_name), ActivityEditProfile.class);
        click(profile, R.id.btn_change_password);
        // The change-password form is a dialog on the profile screen. Its three fields get the
        // old, new and confirm values in that order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] typed = {"ravi0000", "ravi5678", "ravi5678"};
        int[] fields = {R.id.edt_old_password, R.id.edt_new_password, R.id.edt_confirm_new_password};
        for (int i = 0; i < 3; i++) {
            ((TextView) dialog.findViewById(fields[i])).setText(typed[i]);
        }
        dialog.findViewById(R.id.btn_update_password).performClick();
        TextView info = dialog.findViewById(R.id.txt_info);
        // A wrong old password is reported in the dialog's info text. The refusal comes without
        // any POST to the password endpoint.
        pump(() -> info.getText().toString().equals(profile.getString(R.string.msg_old_password_invalid)));
        assertFalse(requested("POST /api/users/password"));

        ((TextView) dialog.findViewById(R.id.edt_old_password)).setText("ravi1234");
        dialog.findViewById(R.id.btn_update_password).performClick();
        // With the right old password the change succeeds, and the session still keeps no
        // password.
        ok(R.string.msg_password_changed);
        assertFalse(settings().contains("user_password"));

        // A fresh login with the new password proves the server took it.
        ActivityUserLogin login = Robolectric.buildActivity(ActivityUserLogin.class).setup().get();
        type(login, R.id.edt_email, "ravi@mail.example");
        type(login, R.id.edt_password, "ravi5678");
        click(login, R.id.btn_login);
        ok(R.string.msg_login_success);
    }

    @Test
    public void logoutFromProfileAndFromSettingsClearsTheSession() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivityEditProfile profile = follow(click(settings, R.id.txt_user_name), ActivityEditProfile.class);
        // Logout from the profile screen asks for confirmation, clears the session and finishes
        // the screen.
        click(profile, R.id.btn_logout);
        press(dialogSaying(R.string.logout_message), DialogInterface.BUTTON_POSITIVE);
        pump(profile::isFinishing);
        assertFalse(settings().getBoolean("login", true));
        assertFalse(settings().contains("user_password"));

        // Signing in again checks the second logout path, from the settings screen, in the same
        // way. The "?" default again separates an emptied user_id from a removed one.
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        click(again, R.id.btn_logout);
        press(dialogSaying(R.string.logout_message), DialogInterface.BUTTON_POSITIVE);
        pump(again::isFinishing);
        assertFalse(settings().getBoolean("login", true));
        assertEquals("", settings().getString("user_id", "?"));
    }
}
