/*
 * Handles clicks on the settings screen, with mode choosing the action. Some modes open
 * confirmation or choice dialogs: logout, font size, clearing cache and clearing search history.
 * Some start screens: login, register, publisher info, privacy policy and profile editing. Others
 * fire external intents for more apps, notification settings, sharing and rating, or send
 * feedback. Every confirmation's positive button goes to SettingsDialogClickListener with a mode
 * from 0 to 3, and that listener carries out the action. Modes 0 to 13 each have a case, and any
 * other mode opens profile editing.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPrivacyPolicy;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPublisherInfo;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import app.ads.DialogClickHandler;
import app.feed.SearchSuggestionAdapter;
import utils.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick. Values 0 to 13 are handled one by one, and every other value
     * opens profile editing.
     */
    public final int mode;
    public final ActivitySettings settings;

    public SettingsClickListener(ActivitySettings activitySettings, int mode) {
        this.mode = mode;
        this.settings = activitySettings;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivitySettings activitySettings = this.settings;
        switch (mode) {
            // Logout only asks for confirmation here. Yes goes to SettingsDialogClickListener mode
            // 0, and a null cancel listener just closes the dialog.
            case 0:
                MaterialAlertDialogBuilder logoutDialog = new MaterialAlertDialogBuilder(activitySettings, 0);
                logoutDialog.setTitle(R.string.logout_title);
                logoutDialog.setMessage(R.string.logout_message);
                logoutDialog.setPositiveButton(R.string.dialog_yes, new SettingsDialogClickListener(activitySettings, 0));
                logoutDialog.setNegativeButton(R.string.dialog_cancel, null);
                logoutDialog.show();
                return;
            case 1:
                // The application context is used to build the intent, and the activity starts it.
                Intent loginIntent = new Intent(activitySettings.getApplicationContext(), ActivityUserLogin.class);
                activitySettings.startActivity(loginIntent);
                return;
            case 2:
                Intent registerIntent = new Intent(activitySettings.getApplicationContext(), ActivityUserRegister.class);
                activitySettings.startActivity(registerIntent);
                return;
            case 3:
                try {
                    SharedPreferences sharedPreferences = activitySettings.sharedPref.preferences;
                    // The URL comes from the stored "more_apps_url" preference.
                    String moreAppsUrl = sharedPreferences.getString("more_apps_url", "");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(moreAppsUrl));
                    activitySettings.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    String message = "Play Store is not installed";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    String message = "An error occurred";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            case 4:
                AppUtils.sendFeedback(activitySettings);
                return;
            case 5:
                // The switch state decides the new value: a checked switch stores false and
                // unchecks, an unchecked one stores true and checks.
                if (activitySettings.switchTheme.isChecked()) {
                    activitySettings.sharedPref.setTheme(false);
                    activitySettings.switchTheme.setChecked(false);
                    // The move to the home screen is posted 400 ms later rather than run at once.
                    AppUtils.postDelayed(new NavigateHomeAction(activitySettings, 0), 400);
                    return;
                }
                activitySettings.sharedPref.setTheme(true);
                activitySettings.switchTheme.setChecked(true);
                AppUtils.postDelayed(new NavigateHomeAction(activitySettings, 0), 400);
                return;
            case 6:

                Resources resources = activitySettings.getResources();
                String[] strings = resources.getStringArray(R.array.dialog_font_size);
                // The stored font size is used as an index into dialog_font_size, so it must lie
                // between 0 and the array length minus one, or this throws
                // ArrayIndexOutOfBoundsException. For example, a stored 2 with five entries
                // selects the third label.
                activitySettings.selectedFontSize = strings[activitySettings.sharedPref.getFontSize()];
                int fontSize = activitySettings.sharedPref.getFontSize();
                MaterialAlertDialogBuilder fontSizeDialog = new MaterialAlertDialogBuilder(activitySettings, 0).setTitle(activitySettings.getString(R.string.title_dialog_font_size));
                // The same index preselects the radio item. Taps go to DialogClickHandler mode 4,
                // which receives the labels, and OK goes to SettingsDialogClickListener mode 1.
                fontSizeDialog.setSingleChoiceItems(strings, fontSize, new DialogClickHandler(activitySettings, 4, strings));
                fontSizeDialog.setPositiveButton(R.string.dialog_ok, new SettingsDialogClickListener(activitySettings, 1)).show();
                return;
            case 7:
                Intent notificationIntent = new Intent();
                int sdkInt = Build.VERSION.SDK_INT;
                // Both branches use the same action and differ only in extras. From Android O the
                // package goes under the platform's EXTRA_APP_PACKAGE key. Older releases get
                // "app_package" and "app_uid" instead.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    notificationIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    String packageKey = "android.provider.extra.APP_PACKAGE";
                    String packageName = activitySettings.getApplicationContext().getPackageName();
                    notificationIntent.putExtra(packageKey, packageName);
                } else {
                    notificationIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    String packageKey = "app_package";
                    String packageName = activitySettings.getApplicationContext().getPackageName();
                    notificationIntent.putExtra(packageKey, packageName);
                    String uidKey = "app_uid";
                    int uid = activitySettings.getApplicationInfo().uid;
                    notificationIntent.putExtra(uidKey, uid);
                }
                activitySettings.startActivity(notificationIntent);
                return;
            case 8:
                // Clearing the cache asks first, and yes goes to SettingsDialogClickListener mode
                // 3.
                MaterialAlertDialogBuilder clearCacheDialog = new MaterialAlertDialogBuilder(activitySettings, 0);
                String clearCacheTitle = activitySettings.getString(R.string.title_dialog_clear_cache);
                clearCacheDialog.setTitle(clearCacheTitle);
                String clearCacheMessage = activitySettings.getString(R.string.msg_dialog_clear_cache);
                clearCacheDialog.setMessage(clearCacheMessage);
                clearCacheDialog.setPositiveButton(R.string.dialog_yes, new SettingsDialogClickListener(activitySettings, 3));
                clearCacheDialog.setNegativeButton(R.string.dialog_cancel, null);
                clearCacheDialog.show();
                return;
            case 9:
                // A new adapter is built on every click and replaces the activity's field, so the
                // count reflects the history stored at that moment.
                activitySettings.suggestionAdapter = new SearchSuggestionAdapter(activitySettings);
                int itemCount = activitySettings.suggestionAdapter.getItemCount();
                // The confirmation appears only when there is at least one entry, and yes goes to
                // SettingsDialogClickListener mode 2. With zero entries a snackbar reports that
                // there is nothing to clear.
                if (itemCount > 0) {
                    MaterialAlertDialogBuilder clearHistoryDialog = new MaterialAlertDialogBuilder(activitySettings, 0);
                    String historyTitle = activitySettings.getString(R.string.title_dialog_clear_search_history);
                    clearHistoryDialog.setTitle(historyTitle);
                    String historyMessage = activitySettings.getString(R.string.msg_dialog_clear_search_history);
                    clearHistoryDialog.setMessage(historyMessage);
                    clearHistoryDialog.setPositiveButton(R.string.dialog_yes, new SettingsDialogClickListener(activitySettings, 2));
                    clearHistoryDialog.setNegativeButton(R.string.dialog_cancel, null);
                    clearHistoryDialog.show();
                    return;
                }
                String emptyMessage = activitySettings.getString(R.string.clearing_empty);
                Snackbar.make(activitySettings.parentView, emptyMessage, Snackbar.LENGTH_SHORT).show();
                return;
            case 10:
                Intent publisherIntent = new Intent(activitySettings.getApplicationContext(), ActivityPublisherInfo.class);
                activitySettings.startActivity(publisherIntent);
                return;
            case 11:
                Intent privacyIntent = new Intent(activitySettings.getApplicationContext(), ActivityPrivacyPolicy.class);
                activitySettings.startActivity(privacyIntent);
                return;
            case 12:
                // Sharing and rating, in case 13 below, use the same two-level handling as the
                // more-apps case. A missing handler app gets its own message, and any other
                // exception gets a general message plus a printed stack trace.
                try {
                    AppUtils.shareApp(activitySettings);
                    return;
                } catch (ActivityNotFoundException e) {
                    String message = "No app available to handle sharing";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    String message = "An error occurred while sharing";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            case 13:
                try {
                    AppUtils.rateApp(activitySettings);
                    return;
                } catch (ActivityNotFoundException e) {
                    String message = "No app available to handle rating";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    String message = "An error occurred while rating";
                    Toast.makeText(activitySettings, message, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            // Reached by any mode outside 0 to 13, including negative values.
            default:
                // The stored profile fields are passed as extras. Only user_name goes through
                // AppUtils.formatText. Missing email and password keys are sent as "".
                Intent intent = new Intent(activitySettings.getApplicationContext(), ActivityEditProfile.class);
                String userIdKey = "user_id";
                // The user id and image come from SharedPref getters, while name, email and
                // password are read straight from its preferences.
                String userId = activitySettings.sharedPref.getUserId();
                intent.putExtra(userIdKey, userId);
                String userNameKey = "user_name";
                String userName = AppUtils.formatText(activitySettings.sharedPref.preferences.getString("user_name", ""));
                intent.putExtra(userNameKey, userName);
                String userEmailKey = "user_email";
                String userEmail = activitySettings.sharedPref.preferences.getString("user_email", "");
                intent.putExtra(userEmailKey, userEmail);
                String userImageKey = "user_image";
                String userImage = activitySettings.sharedPref.getUserImage();
                intent.putExtra(userImageKey, userImage);
                String userPasswordKey = "user_password";
                String userPassword = activitySettings.sharedPref.preferences.getString("user_password", "");
                intent.putExtra(userPasswordKey, userPassword);
                activitySettings.startActivity(intent);

                return;
        }
    }
}
