package app.dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;

/**
 * Click listener of CaseHomeActivity. Kind 0 (toolbar navigation) goes back; kind 1 (the case
 * status card) opens the location picker whose Submit opens the case status screen; kind 2 (the
 * location text) opens the picker whose Save only stores the choice.
 */
public final class CaseHomeClickListener implements View.OnClickListener {

    public final CaseHomeActivity activity;
    public final int kind;

    public CaseHomeClickListener(CaseHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Spinner[] spinners = new Spinner[3];
                AlertDialog.Builder builder = HomeActivityClickListener.picker(activity, activity.districtLabels, activity.prefs, activity, spinners);
                activity.districtSpinner = spinners[0];
                activity.blockSpinner = spinners[1];
                activity.mouzaSpinner = spinners[2];
                if (kind == 1) {
                    builder.setPositiveButton("Submit", new SubmitDialogListener(activity, 0));
                } else {
                    builder.setPositiveButton("Save", new SubmitDialogListener(activity, 4));
                }
                builder.setNegativeButton("Cancel", new SubmitDialogListener(activity, 1));
                builder.create().show();
        }
    }
}
