/*
 * Handles a press on the mouza list screen's exit dialog, choosing its action by the kind fixed at
 * construction rather than by the button index it receives.
 */
package app.handlers;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity;

/** Exit dialog of the mouza list screen: 0 leaves the screen, 1 stays. */
public final class MouzaDialogListener implements DialogInterface.OnClickListener {
    public final Lite_Lawactivity activity;
    public final int kind;

    public MouzaDialogListener(Lite_Lawactivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 finishes the screen and then shows the interstitial ad on it. Every other kind
        // only cancels the dialog, so the screen stays open.
        switch (kind) {
            case 0:
                activity.finish();
                activity.interstitial.showAd(activity);
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
