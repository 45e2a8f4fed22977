package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;

/**
 * Dialog button listener for HomeActivity.
 *
 * <ul>
 *   <li>{@code action == 0} → dismiss the dialog.</li>
 *   <li>{@code action == 1} → open the land menu, finish HomeActivity and
 *       notify the ad manager.</li>
 *   <li>otherwise → cancel the dialog.</li>
 * </ul>
 */
public final class HomeExitListener implements DialogInterface.OnClickListener {

    public final int action;
    public final HomeActivity activity;

    /**
     * @param home    HomeActivity instance to finish / start activities from
     * @param action  0 = dismiss, 1 = open land menu, otherwise cancel
     */
    public HomeExitListener(HomeActivity home, int action) {
        this.action = action;
        this.activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // The application context only names the target component. The launch goes through
                // the activity, so the new screen joins its task.
                Context applicationContext = activity.getApplicationContext();
                Intent intent = new Intent(applicationContext, MenuoflandActivity.class);
                activity.startActivity(intent);
                activity.finish();
                // The ad manager is called after finish() and gets the activity that is already
                // finishing.
                activity.adManager.showAd(activity);
                return;
            default:
                // Unlike dismiss(), cancel() also fires the dialog's cancel listener.
                dialog.cancel();
        }
    }
}
