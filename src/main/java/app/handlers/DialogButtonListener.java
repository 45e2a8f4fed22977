package app.handlers;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;

/**
 * Dialog button listener for the home screen: kind 0 closes the screen, any
 * other kind cancels the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final LiteWebHomeActivity activity;
    public final int kind;


    public DialogButtonListener(LiteWebHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 closes the screen the same way as the close button. Any other kind only cancels
        // the dialog and leaves the screen open.
        switch (kind) {
            case 0: {
                activity.finish();
                activity.interstitial.showAd(activity);
            }
            break;
            default: {
                dialog.cancel();
            }
            break;
        }
    }

}
