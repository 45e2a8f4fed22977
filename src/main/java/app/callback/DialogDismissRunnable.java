package app.callback;

import alerts.AlertDialogHandle;

public final class DialogDismissRunnable implements Runnable {

    public final AlertDialogHandle dialog;
    public final int action;

    public DialogDismissRunnable(AlertDialogHandle dialog, int action) {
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
