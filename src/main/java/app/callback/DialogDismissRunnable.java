/*
 * Runnable that closes a given AlertDialog when run, for example once posted to a handler; the
 * action code is kept, but every branch dismisses the same dialog.
 */
package app.callback;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissRunnable implements Runnable {

    public final AlertDialog dialog;
    public final int action;

    public DialogDismissRunnable(AlertDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

}
