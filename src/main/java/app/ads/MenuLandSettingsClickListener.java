/*
 * Handles MenuoflandActivity dialog buttons by actionId: 0 finishes the activity, 1 dismisses the
 * dialog, and any other id opens the system app-details settings screen for this app and then
 * dismisses.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;

/**
 * {@link android.content.DialogInterface.OnClickListener} for
 * {@link MenuoflandActivity}: finish, dismiss, or open the app's settings page.
 */
public final class MenuLandSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 or 1, for example 2 or -1, opens the settings screen.
     */
    public final int actionId;
    public final MenuoflandActivity activity;

    public MenuLandSettingsClickListener(MenuoflandActivity host, int actionId) {
        this.actionId = actionId;
        this.activity = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                dialog.dismiss();
                return;
            default: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package-scheme URI from this app's own package name, which tells the
                // settings screen which app's details to show.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                // Dismissal comes after startActivity, so if the launch throws, the dialog stays
                // open.
                dialog.dismiss();
                return;
            }
        }
    }
}
