/*
 * Clears the host's sheetDialog field whenever the dialog this listener is attached to closes, so
 * the host stops holding a dismissed sheet.
 */
package app.ui;

import android.content.DialogInterface;

import utils.AppUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final AppUtils host;

    public DialogDismissListener(AppUtils appUtils) {
        this.host = appUtils;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.host.sheetDialog = null;
    }
}
