package app.ads;

import android.content.DialogInterface;

/**
 * The kind picks the action. Kind 1 cancels; kinds 4, 5 and 9 do nothing; every other kind,
 * including unknown ones, dismisses. The clicked button argument is ignored.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogActionListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        switch (this.which) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
