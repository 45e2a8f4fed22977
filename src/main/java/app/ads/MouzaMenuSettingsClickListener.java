/*
 * Handles MouzaRelatedMenu dialog buttons by actionId: 0 finishes the activity, 1 dismisses the
 * dialog, and any other id opens the system app-details settings screen for this app, then
 * dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import prinevex.banglarbhumi.jomi.rsappservices.com.MouzaRelatedMenu;

/**
 * {@link android.content.DialogInterface.OnClickListener} for
 * {@link MouzaRelatedMenu}: finish, dismiss, or open the app's settings page.
 */
public final class MouzaMenuSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 or 1, for example 2 or -1, opens the settings screen.
     */
    public final int actionId;
    public final MouzaRelatedMenu menu;

    public MouzaMenuSettingsClickListener(MouzaRelatedMenu host, int actionId) {
        this.actionId = actionId;
        this.menu = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: // Close the activity
                menu.finish();
                return;
            case 1:
                dialog.dismiss();
                return;
            default: { // Open the app's settings page
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI carries this app's own package name, so the settings
                // screen shows this app's details page.
                intent.setData(Uri.fromParts("package", menu.getPackageName(), null));
                menu.startActivity(intent);
                // Dismissal runs only after startActivity returns; if the launch throws, the
                // dialog stays open.
                dialog.dismiss();
            }
        }
    }
}
