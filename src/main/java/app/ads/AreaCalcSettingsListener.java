/*
 * Handles the buttons of the area calculator's settings dialog, keyed by the which value set at
 * construction. Zero finishes the activity and one only dismisses the dialog. Any other value
 * opens the system app details screen for this app, then dismisses the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;

public final class AreaCalcSettingsListener implements DialogInterface.OnClickListener{

    public final int which;

    public final AreacalculatorActivity activity;

    public AreaCalcSettingsListener(
            AreacalculatorActivity activity,
            int which) {

        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        switch (which) {

            case 0 -> {        //Close the activity

                activity.finish();

            }

            case 1 -> {
                dialog.dismiss();
            }

            default -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package-scheme URI from this app's own package name, which is the form
                // the details-settings action reads to choose which app to show.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        }
    }
}
