/*
 * One click listener type serves the settings screen's rows, each instance fixed to one action
 * code. Some codes launch another screen or a system page. Others open a confirmation dialog whose
 * positive button goes to SettingsHandlerDialogListener with its own code: 2 for logout, 0 for
 * font size, 3 for cache and 1 for search history. The rest change state directly on the activity
 * and its prefs. Codes 14 to 17 pass one of four label, value and extra groups to setupRow, and
 * any code not matched opens the profile editor with the stored user details.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.ads.DialogClickHandler;
import app.feed.SearchSuggestionAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPrivacyPolicy;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPublisherInfo;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import utils.AppUtils;

public final class SettingsClickHandler implements View.OnClickListener {

    public final int action;
    public final ActivitySettings settings;

    public SettingsClickHandler(ActivitySettings activity, int action) {
        this.action = action;
        this.settings = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Logout button click
            case 0: {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings, 0);
                builder.setTitle(R.string.logout_title);
                builder.setMessage(R.string.logout_message);
                // Yes hands code 2 to SettingsHandlerDialogListener; Cancel has a null listener
                // and only closes the dialog.
                builder.setPositiveButton(R.string.dialog_yes, new SettingsHandlerDialogListener(settings, 2));
                builder.setNegativeButton(R.string.dialog_cancel, null);
                builder.show();
                break;
            }
            // Login button click
            case 1:
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityUserLogin.class));
                break;
            // Register button click
            case 2:
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityUserRegister.class));
                break;
            // More apps button click
            case 3: {
                // The address comes from the stored "more_apps_url" preference and opens in
                // whatever app handles VIEW for it.
                String url = settings.prefs.preferences.getString("more_apps_url", "");
                settings.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                break;
            }
            // Rate app button click
            case 4:
                AppUtils.rateApp(settings);
                break;
            // Enable/Disable notification button click
            case 5:
                // It trigger also toggle button of the UI
                if (settings.notificationSwitch.isChecked()) {
                    // The stored value is flipped first and the switch is set to match, so both
                    // end opposite to the switch's state at click time; checked becomes false in
                    // both.
                    settings.prefs.setNotificationsEnabled(false);
                    settings.notificationSwitch.setChecked(false);
                } else {
                    settings.prefs.setNotificationsEnabled(true);
                    settings.notificationSwitch.setChecked(true);
                }
                // Restart the app after a short delay
                AppUtils.runDelayed(new SettingsRestartHandler(settings, 0), 350);
                break;
            // Change font size
            case 6: {
                String[] fontSizes = settings.getResources().getStringArray(R.array.dialog_font_size);
                // The stored font size is an index into the dialog_font_size labels; a stored 2
                // picks the third label, and the same index preselects that radio item.
                settings.fontSizeLabel = fontSizes[settings.prefs.getFontSize().intValue()];
                int selected = settings.prefs.getFontSize();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings, 0).setTitle(settings.getString(R.string.title_dialog_font_size));
                // Picking an item goes to DialogClickHandler with code 5 and the label array; OK
                // goes to SettingsHandlerDialogListener with code 0.
                builder.setSingleChoiceItems(fontSizes, selected, new DialogClickHandler(settings, 5, fontSizes));
                builder.setPositiveButton(R.string.dialog_ok, new SettingsHandlerDialogListener(settings, 0)).show();
                break;
            }
            // Notification settings button click
            case 7: {
                Intent intent = new Intent();
                // On Android 8.0 and newer the package goes under the
                // android.provider.extra.APP_PACKAGE key; older releases read "app_package" and
                // "app_uid" instead, with the same action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", settings.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", settings.getPackageName());
                    intent.putExtra("app_uid", settings.getApplicationInfo().uid);
                }
                settings.startActivity(intent);
                break;
            }
            // Clear cache button click
            case 8: {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings, 0);
                builder.setTitle(settings.getString(R.string.title_dialog_clear_cache));
                String message = settings.getString(R.string.msg_dialog_clear_cache);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_yes, new SettingsHandlerDialogListener(settings, 3));
                builder.setNegativeButton(R.string.dialog_cancel, null);
                builder.show();
                break;
            }
            // Clear search history button click
            case 9:
                // A new SearchSuggestionAdapter is stored on the activity, and its item count
                // decides: with items the confirm dialog shows and yes uses code 1; with none a
                // short snackbar reports there is nothing to clear.
                if ((settings.searchHistory = new SearchSuggestionAdapter(settings)).getItemCount() > 0) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings, 0);
                    builder.setTitle(settings.getString(R.string.title_dialog_clear_search_history));
                    String message = settings.getString(R.string.msg_dialog_clear_search_history);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.dialog_yes, new SettingsHandlerDialogListener(settings, 1));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.show();
                } else {
                    // android.R.id.content is the window's content root, used as the snackbar's
                    // anchor view.
                    Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.clearing_empty), Snackbar.LENGTH_SHORT).show();
                }
                break;
            // Privacy policy button click
            case 10:
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityPrivacyPolicy.class));
                break;
            // Publisher info button click
            case 11:
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityPublisherInfo.class));
                break;
            // Share app button click
            case 12:
                AppUtils.shareApp(settings);
                break;
            // Send feedback button click
            case 13:
                AppUtils.sendFeedback(settings);
                break;
            case 14:
                // Codes 14 to 17 share setupRow, each passing its own row's label, value and extra
                // fields.
                settings.setupRow(settings.firstLabel, settings.firstValue, settings.firstExtra);
                break;
            case 15:
                settings.setupRow(settings.secondLabel, settings.secondValue, settings.secondExtra);
                break;
            case 16:
                settings.setupRow(settings.thirdLabel, settings.thirdValue, settings.thirdExtra);
                break;
            case 17:
                settings.setupRow(settings.fourthLabel, settings.fourthValue, settings.fourthExtra);
                break;
            // Edit profile button click
            default: {
                Intent intent = new Intent(settings.getApplicationContext(), ActivityEditProfile.class);
                // The id and image come through prefs getters, the rest through raw preference
                // keys with "" as default; the name passes through AppUtils.formatText first.
                intent.putExtra("user_id", settings.prefs.getUserId());
                intent.putExtra("user_name", AppUtils.formatText(settings.prefs.preferences.getString("user_name", "")));
                intent.putExtra("user_email", settings.prefs.preferences.getString("user_email", ""));
                intent.putExtra("user_image", settings.prefs.getUserImage());
                intent.putExtra("user_password", settings.prefs.preferences.getString("user_password", ""));
                settings.startActivity(intent);
                break;
            }
        }
    }

}
