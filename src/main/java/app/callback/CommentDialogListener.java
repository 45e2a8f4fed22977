/*
 * Dialog button handler for comment dialogs that acts by mode: mode 0 schedules a
 * CommentsCallbacks task and any other mode dismisses the dialog. Both paths hide the keyboard.
 */
package app.callback;

import android.content.DialogInterface;

import utils.AppUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ActivityComments activity;

    public CommentDialogListener(ActivityComments activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // Passes a CommentsCallbacks for the activity to AppUtils.runDelayed with 100,
                // then hides the keyboard.
                AppUtils.runDelayed(new CommentsCallbacks(activity), 100);
                // hide keyboard
                activity.hideKeyboard();
                break;
            default:
                dialog.dismiss();
                activity.hideKeyboard();
                break;
        }
    }
}
