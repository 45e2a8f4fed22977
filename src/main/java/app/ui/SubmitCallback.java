/*
 * Retrofit callback that closes the loading dialog after a submit request; kind 0 leads to the
 * report message and any other value to the feedback message. A non-null body keeps the dialog up
 * another 2000 ms, after which SubmitResultRunnable shows the success message and dismisses it. A
 * null body or a failure dismisses it at once, with no message.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import app.models.ValueResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubmitCallback implements Callback {

    public final Activity activity;
    public final LoadingDialog dialog;
    public final int kind;

    public SubmitCallback(Activity activity, LoadingDialog loadingDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        Activity activity = this.activity;
        LoadingDialog loadingDialog = this.dialog;
        switch (i) {
            case 0:
                ValueResponse reportPostResponse = (ValueResponse) response.body();
                if (reportPostResponse != null) {
                    // new Handler() binds to the calling thread's Looper, so the delayed runnable
                    // runs on the thread delivering this callback.
                    new Handler().postDelayed(new SubmitResultRunnable(activity, loadingDialog, 0), 2000);
                } else {
                    loadingDialog.dismiss();
                }
                return;
            default:
                ValueResponse feedbackResponse = (ValueResponse) response.body();
                if (feedbackResponse != null) {
                    new Handler().postDelayed(new SubmitResultRunnable(activity, loadingDialog, 1), 2000);
                } else {
                    loadingDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        int i = this.kind;
        LoadingDialog loadingDialog = this.dialog;
        switch (i) {
            case 0:
                // Both kinds fail the same way, and the error is not shown to the user.
                loadingDialog.dismiss();
                return;
            default:
                loadingDialog.dismiss();
                return;
        }
    }
}
