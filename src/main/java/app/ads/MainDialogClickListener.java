/*
 * Handles the main screen's two-way dialog by the which value fixed at construction. Zero sends
 * the user, through the activity's result launcher, to a resolved activity or to this app's store
 * page. Any other value finishes the main activity.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener{

    public final int which;

    public final MainActivity activity;

    public MainDialogClickListener(
            MainActivity activity,
            int which) {

        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        switch (which) {

            case 0 -> {
                Intent intent = new Intent();
                // An Intent with no action or component is checked first, and it is launched as is
                // only if the package manager finds a handler for it.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.activityLauncher.launch(intent);
                } else {
                    String appPackageName = activity.getPackageName();
                    try {
                        // Appends this app's package name to the market-scheme details URI, which
                        // only a store app can handle.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        activity.activityLauncher.launch(intent);

                    } catch (ActivityNotFoundException anfe) {

                        // If no app handles the market scheme, launch throws
                        // ActivityNotFoundException, and the same details page is opened as a web
                        // URL instead.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        activity.activityLauncher.launch(intent);
                    }
                }
            }

            default -> {
                activity.finish();
            }
        }
    }
}
