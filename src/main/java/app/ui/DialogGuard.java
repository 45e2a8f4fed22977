package app.ui;

import android.app.Activity;
import android.app.Dialog;

/**
 * Dialog helpers of the portal screens: show or dismiss a wait dialog only while its activity is
 * alive, so no window is leaked.
 */
public class DialogGuard {

    /** Dismisses the dialog if it is showing and the activity is not finishing. */
    public static void dismissIfShowing(Activity activity, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /** Shows the dialog unless the activity is finishing. */
    public static void showUnlessFinishing(Activity activity, Dialog dialog) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /** A library piece kept in this class (ResponseHandler's map callback); nothing in the app reaches it. */
    public void v(Object value) {
    }
}
