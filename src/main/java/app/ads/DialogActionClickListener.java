/*
 * Handles a dialog button by doing one of several things chosen by actionId, using target as the
 * host whose type that action needs. Actions finish a MainActivity, dismiss or cancel the dialog,
 * finish a LiteFastwebsiteActivity reached through a StringResultCallback and its
 * MultiModeWebViewClient, send a back press to ForgetPasswordActivity, or dismiss the dialog and
 * finish an ActivityPostDetails.
 */
package app.ads;

import android.content.DialogInterface;

import app.consent.MultiModeWebViewClient;
import app.handlers.StringResultCallback;
import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;

/**
 * Shared {@link android.content.DialogInterface.OnClickListener}; {@link #actionId}
 * selects whether the dialog is dismissed, cancelled or the host closed.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Ids 1 to 3 all just dismiss, 5 and 7 do nothing, and any id without a case goes to the
     * default.
     */
    public final int actionId;
    public final Object target;

    public DialogActionClickListener(Object host, int actionId) {
        this.actionId = actionId;
        this.target = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                ((MainActivity) target).finish();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4: {
                StringResultCallback callback = (StringResultCallback) target;
                // Two hops: the callback's target is the client, and the client's host is the
                // activity that gets finished.
                MultiModeWebViewClient client = (MultiModeWebViewClient) callback.target;
                ((LiteFastwebsiteActivity) client.host).finish();
                return;
            }
            case 5:
                break;
            case 6:
                // cancel runs only while the dashboard is not finishing, so nothing is cancelled
                // on an activity that is already closing.
                if (!((Lite_Mouza_map_dashboard) target).isFinishing()) {
                    dialog.cancel();
                }
                break;
            // Case 8 has no break and falls into case 7's return, so its only effect is the back
            // press.
            case 8:
                ((ForgetPasswordActivity) target).onBackPressed();
            case 7:
                return;
            // For example 9 or -1: the dialog is dismissed first, then target must be an
            // ActivityPostDetails, which is finished.
            default:
                dialog.dismiss();
                ((ActivityPostDetails) target).finish();
                return;
        }
    }
}
