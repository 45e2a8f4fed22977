/*
 * Receives the reply to a forgot-password request for ActivityForgotPassword. In mode 0 the parsed
 * ValueResponse, possibly null, goes to a WriteResultTask with step 11 on the main looper after
 * 200 ms, and that task decides what to show. In other modes the progress dialog closes at once
 * and, when a body came back, a success dialog appears. On failure both modes close the progress
 * dialog and show the no-network toast.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.listeners.DialogClickListener;
import app.models.ValueResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordCallback implements Callback {

    public final int mode;
    public final ActivityForgotPassword activity;

    public ForgotPasswordCallback(ActivityForgotPassword activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0 -> {
                ValueResponse responseStatus = (ValueResponse) response.body();
                int SPLASH_TIME_OUT = 200;
                // Binding to the main looper lets this post work whatever thread delivered the
                // reply.
                new Handler(Looper.getMainLooper()).postDelayed(new WriteResultTask(this, 11, responseStatus), SPLASH_TIME_OUT);
            }
            default -> {
                ValueResponse responseStatus = (ValueResponse) response.body();
                // Dismissing before the null check means a null body clears the progress dialog
                // but shows nothing else.
                activity.progressDialog.dismiss();
                if (responseStatus != null) {
                MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(activity, 0);
                adb.setTitle(R.string.dialog_success);
                adb.setMessage(R.string.forgot_success_message);
                adb.setPositiveButton(R.string.dialog_ok, new DialogClickListener(this, 2));
                // With cancel off, back and outside taps are ignored, so the OK button and
                // DialogClickListener step 2 are the only way out.
                adb.setCancelable(false);
                adb.show();
                    Log.d("SMTP", responseStatus.value + " " + responseStatus.message);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        switch (mode) {
            case 0 -> {
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
            }
            default -> {
                // Only this branch prints the stack trace and logs the error; the user sees the
                // same toast as in mode 0.
                e.printStackTrace();
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
                Log.d("SMTP", "Error" + e);
            }
        }
    }

}
