package app.listeners;

import auth.MobileResponseHandler;
import auth.OtpResponseHandler;
import auth.VerificationRequest;

import com.android.volley.RequestQueue;

import errors.ErrorNotifier;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import app.ui.DialogGuard;
import android.view.View;

/**
 * The OTP steps of a password reset: send(queue) has the portal text an OTP to the mobile number,
 * verify(otp, queue) checks the code typed. updateViews moves the screen on after either step,
 * onFailure tells the user why a step failed.
 */
public final class SmsRequestTask {

    public final MobileNumberTask presenter;
    public final ForgetPasswordActivity activity;
    public final String userId;
    /** 0 while the OTP is being sent, 1 while it is being verified. */
    public int step;

    public SmsRequestTask(MobileNumberTask presenter, ForgetPasswordActivity activity, String userId) {
        this.presenter = presenter;
        this.activity = activity;
        this.userId = userId;
    }

    public final void send(RequestQueue queue) {
        step = 0;
        MobileResponseHandler handler = new MobileResponseHandler(this);
        queue.add(new VerificationRequest(MobileNumberTask.portalUrl(activity, "UserRegSmsSend.action"),
                handler, handler, userId, activity, 2));
    }

    public final void verify(String otp, RequestQueue queue) {
        step = 1;
        OtpResponseHandler handler = new OtpResponseHandler(this);
        queue.add(new VerificationRequest(MobileNumberTask.portalUrl(activity, "checkconvOTPSmsSend.action"),
                handler, handler, otp, activity, 1));
    }

    public final void updateViews() {
        ForgetPasswordActivity activity = this.activity;
        DialogGuard.dismissIfShowing(activity, activity.progressDialog);
        if (step == 0) {
            // OTP sent: the user can type it now.
            activity.getOtpButton.setEnabled(false);
            activity.getOtpButton.setBackgroundColor(activity.getResources().getColor(android.R.color.darker_gray));
            activity.otpLayout.setVisibility(View.VISIBLE);
            activity.mobileOtpField.requestFocus();
        } else {
            // OTP accepted: the user name and code are fixed, the new password comes next.
            activity.usernameField.setFocusable(false);
            activity.mobileOtpField.setFocusable(false);
            activity.mobileOtpButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_green_dark));
            activity.mobileOtpButton.setText("Verify Done");
            activity.passwordField.requestFocus();
        }
    }

    public final void onFailure(Throwable error) {
        ForgetPasswordActivity activity = this.activity;
        DialogGuard.dismissIfShowing(activity, activity.progressDialog);
        ErrorNotifier.showError(activity, error);
    }
}
