/*
 * Adapts a dialog button press to a DeferredAction: onClick runs the stored callback once and
 * ignores the dialog and the button index.
 */
package app.callback;

import android.content.DialogInterface;

import app.ui.DeferredAction;

public final class ActionDialogListener implements DialogInterface.OnClickListener {

    public final DeferredAction callback;
    public final int action;

    public ActionDialogListener(DeferredAction callback, int action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches run the callback, so the action code given at construction does not change
        // the outcome.
        switch (action) {
            case 0:
                callback.run();
                break;
            default:
                callback.run();
                break;
        }
    }

}
