/*
 * Button handler for a dialog in LiteFastwebsiteActivity. Kind 0 leaves for the land menu screen;
 * any other kind just cancels the dialog.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;

public final class MenuNavigationDialogListener implements DialogInterface.OnClickListener {
    public final LiteFastwebsiteActivity activity;
    public final int kind;

    public MenuNavigationDialogListener(LiteFastwebsiteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Context context = activity.getApplicationContext();
                Intent intent = new Intent(context, MenuoflandActivity.class);
                // The ad is shown before finish is called, while the activity is still running and
                // can host it.
                activity.startActivity(intent);

                activity.interstitial.showAd(activity);

                activity.finish();
                return;
            default:
                // cancel triggers the dialog's cancel listener, if one is set, and dismisses the
                // dialog.
                dialog.cancel();
                return;
        }
    }
}
