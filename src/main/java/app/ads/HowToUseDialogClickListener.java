/*
 * Drives the how-to-use screen's dialog by the which value fixed at construction. Zero closes the
 * screen. One opens the land menu screen, closes this one and shows the interstitial. Any other
 * value cancels the dialog.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import prinevex.banglarbhumi.jomi.rsappservices.com.HowtouseActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;

public final class HowToUseDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final HowtouseActivity activity;

    public HowToUseDialogClickListener(
            HowtouseActivity activity,
            int which) {

        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        switch (which) {

            case 0 -> {

                activity.finish();
            }

            case 1 -> {
                // Starting the menu before finishing leaves it on top once this screen closes.
                activity.startActivity(new Intent(activity.getApplicationContext(), MenuoflandActivity.class));

                activity.finish();

                activity.interstitialAdManager.showAd(activity);
            }

            default -> {
                // Unlike dismiss, cancel also fires any cancel listener set on the dialog.
                dialog.cancel();
            }
        }
    }
}
