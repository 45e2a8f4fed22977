/*
 * Turns a click into closing the given dialog 200 ms later through a DialogDismissRunnable. Action
 * 0 passes kind 0, and every other action value passes kind 1.
 */
package app.callback;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Handler handler = new Handler();
                handler.postDelayed(new DialogDismissRunnable(dialog, 0), 200);
                break;
            default:
                Handler handler2 = new Handler();
                handler2.postDelayed(new DialogDismissRunnable(dialog, 1), 200);
                break;
        }
    }

}
