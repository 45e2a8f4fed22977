/*
 * Handles the buttons of the location picker and the exit dialog on CaseHomeActivity, reading the
 * three spinners that the picker stored in the activity. Submit and save both pass isPicked first,
 * so neither runs while a spinner still shows its placeholder. Save then splits each selected item
 * into a code and a name and writes them to the activity's preferences and its text views.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.tasks.TaskRunnable;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;

/**
 * Dialog buttons of CaseHomeActivity. Kind 0 submits the picked location (TaskRunnable kind 5 opens
 * the case status screen after activity.submitDelayMillis), 1 dismisses the picker, 2 is the exit
 * dialog's Yes (finish), 3 its No (cancel), 4 only saves the picked location.
 */
public final class SubmitDialogListener implements DialogInterface.OnClickListener {

    public final CaseHomeActivity activity;
    public final int kind;

    public SubmitDialogListener(CaseHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (!isPicked()) return;
                activity.progressBar.setVisibility(View.VISIBLE);
                // The Handler binds to the looper of the calling thread, which is the main thread
                // that delivers dialog clicks, so the task runs there after submitDelayMillis.
                new Handler().postDelayed(new TaskRunnable(this, 5), activity.submitDelayMillis);
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                // Unlike dismiss, cancel also runs any cancel listener set on the dialog before
                // the dialog closes.
                dialog.cancel();
                return;
            // Kind 4 and any other unlisted kind land here.
            default:
                if (!isPicked()) return;
                String district = activity.districtSpinner.getSelectedItem().toString();
                String block = activity.blockSpinner.getSelectedItem().toString();
                String mouza = activity.mouzaSpinner.getSelectedItem().toString();
                String[] d = district.split("]");
                String[] b = block.split("]");
                String[] m = mouza.split("]");
                // Each item must hold a one-character prefix, a code, ']' and a name. For
                // "[12]North", the split gives "[12" and "North", and substring(1) keeps "12". An
                // item without ']' has no element 1 and throws here.
                String location = d[1] + "->" + b[1] + "->" + m[1];
                // The id joins the three codes with no separator, so "12", "034" and "0567" give
                // "120340567".
                String idn = d[0].substring(1) + b[0].substring(1) + m[0].substring(1);
                activity.prefs.edit().putString("distKey", district).putString("blockKey", block)
                        .putString("mouzaKey", mouza).putString("locationKey", location)
                        .putString("idnKey", idn).putString("mouzaNameKey", m[1]).apply();
                activity.locationView.setText(location);
                activity.liteValueView.setText(idn);
                activity.mouzaNameView.setText(m[1]);
                // The float overload of setTextSize takes scaled pixels.
                activity.locationView.setTextSize(13.0f);
        }
    }

    /** False, with a toast for the first spinner still on its placeholder, until all three are picked. */
    private boolean isPicked() {
        int[][] checks = {{R.string.custom_district, R.string.select_district},
                {R.string.custom_block, R.string.select_block}, {R.string.custom_mouza, R.string.select_mouza}};
        Object[] picked = {activity.districtSpinner.getSelectedItem(), activity.blockSpinner.getSelectedItem(),
                activity.mouzaSpinner.getSelectedItem()};
        for (int i = 0; i < 3; i++) {
            if (picked[i].toString().equalsIgnoreCase(activity.getString(checks[i][0]))) {
                Toast.makeText(activity, activity.getString(checks[i][1]), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
}
