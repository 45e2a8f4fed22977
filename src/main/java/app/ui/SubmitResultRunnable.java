/*
 * Shows the success message picked by kind, 0 for report and any other value for feedback, then
 * dismisses the loading dialog. SubmitCallback schedules it after a response with a body. The
 * message call comes before the dismissal.
 */
package app.ui;

import android.app.Activity;

import app.actions.DialogNoopListener;

import utils.AppUtils;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class SubmitResultRunnable implements Runnable {

    public final int kind;
    public final Activity activity;
    public final LoadingDialog dialog;

    public SubmitResultRunnable(Activity activity, LoadingDialog loadingDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = loadingDialog;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LoadingDialog loadingDialog = this.dialog;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.msg_success_report), new DialogNoopListener(20));
                loadingDialog.dismiss();
                return;
            default:
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.msg_success_feedback), new DialogNoopListener(21));
                loadingDialog.dismiss();
                return;
        }
    }
}
