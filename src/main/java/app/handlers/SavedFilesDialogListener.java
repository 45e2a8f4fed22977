/*
 * Listens for a dialog button on the SavedFiles screen. Kind 0 closes the screen, and any other
 * kind does nothing in this listener.
 */
package app.handlers;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

public final class SavedFilesDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SavedFiles files;

    public SavedFilesDialogListener(SavedFiles files, int kind) {
        this.kind = kind;
        this.files = files;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch(kind) {
            case 0:
                files.finish();
                return;
            default:
        }
    }
}
