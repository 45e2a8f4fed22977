/*
 * Serves every main-screen menu button and exit-dialog button with one click listener; the action
 * code passed at construction chooses the button's work. Codes 1 and 2 both open settings, and
 * every code except 0, 1 and 2 closes the exit dialog as part of its work.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import utils.AppUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

public final class MainMenuClick implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainMenuClick(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySearch.class));
                // Opening search also releases the main screen's ads, which opening settings does
                // not.
                activity.releaseAds();
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySettings.class));
                break;
            }
            case 2: {
                activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySettings.class));
                break;
            }
            case 3: {
                activity.toggleExitDialog(false);
                break;
            }
            case 4: {
                activity.toggleExitDialog(false);
                // Code 3 falls into the default branch of MainActivityCallbacks, which restarts
                // the main screen. The 300 ms delay starts after the exit dialog is told to close.
                AppUtils.runDelayed(new MainActivityCallbacks(activity, 3), 300);
                break;
            }
            case 5: {
                activity.toggleExitDialog(false);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://telegram.me/example_group"));
                    // setPackage limits the link to the Telegram app. If that app is absent,
                    // startActivity throws ActivityNotFoundException, which is caught here so the
                    // toast appears instead of a crash.
                    intent.setPackage("org.telegram.messenger");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 6: {
                AppUtils.shareApp(activity);
                activity.toggleExitDialog(false);
                break;
            }
            // Any code not listed, such as 7 or a negative one, rates the app.
            default: {
                AppUtils.rateApp(activity);
                activity.toggleExitDialog(false);
            }
        }
    }
}
