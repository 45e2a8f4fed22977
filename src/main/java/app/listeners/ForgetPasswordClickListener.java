/*
 * Serves the four controls of the reset screen from one class, choosing by the click action fixed
 * at construction. The actions other than back hide the keyboard and require a username first. The
 * OTP button's label acts as the state shared between steps: once it reads "Verify Done",
 * verifying again is skipped, and the final submit is refused until it reads that.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import app.ui.DialogGuard;

/**
 * The reset screen's controls: 0 toolbar back, 1 "get OTP", 2 "verify OTP", 3 submit the new
 * password. Every request goes through the screen's cookie-keeping client (one portal session).
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;
    public final int clickAction;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity, int clickAction) {
        this.activity = activity;
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        ForgetPasswordActivity activity = this.activity;
        // Back returns before the username check, so it works even when the form is empty.
        if (this.clickAction == 0) {
            activity.onBackPressed();
            return;
        }
        // getCurrentFocus is null when no view has focus. The keyboard is hidden only when there
        // is a focused view whose window token can be passed.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        String userId = activity.usernameField.getText().toString().trim();
        // The username is trimmed first, so one made only of spaces counts as empty.
        if (userId.length() < 1) {
            activity.usernameField.requestFocus();
            Toast.makeText(activity.getApplicationContext(), "Please Enter Username / Mobile Number..", Toast.LENGTH_LONG).show();
            return;
        }
        switch (this.clickAction) {
            case 1:
                DialogGuard.showUnlessFinishing(activity, activity.progressDialog);
                new MobileNumberTask(activity, userId).send();
                return;
            case 2: {
                // When the label already reads "Verify Done", the number has been verified.
                // Pressing again then does nothing: no dialog and no request.
                if (activity.mobileOtpButton.getText().toString().equalsIgnoreCase("Verify Done")) return;
                String otp = activity.mobileOtpField.getText().toString();
                if (otp.length() < 1) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter Mobile OTP..", Toast.LENGTH_LONG).show();
                    return;
                }
                DialogGuard.showUnlessFinishing(activity, activity.progressDialog);
                // This task is created only to be handed to SmsRequestTask with the same user id.
                // Its send is not called on this path.
                MobileNumberTask presenter = new MobileNumberTask(activity, userId);
                new SmsRequestTask(presenter, activity, userId).verify(otp, Volley.newRequestQueue(activity, activity.sessionClient));
                return;
            }
            default: {
                String password = activity.passwordField.getText().toString();
                String confirmPassword = activity.confirmPasswordField.getText().toString();
                // The checks run in order: verification, a non-empty password, then an exact match
                // with the confirmation. Only the first failing check is reported. The password is
                // not trimmed, so "abc " and "abc" do not match.
                if (!activity.mobileOtpButton.getText().toString().equalsIgnoreCase("Verify Done")) {
                    Toast.makeText(activity.getApplicationContext(), "Please Verify Mobile Number..", Toast.LENGTH_LONG).show();
                } else if (password.length() < 1) {
                    activity.passwordField.requestFocus();
                    Toast.makeText(activity.getApplicationContext(), "Please Enter Password..", Toast.LENGTH_LONG).show();
                } else if (!password.equals(confirmPassword)) {
                    activity.confirmPasswordField.requestFocus();
                    Toast.makeText(activity.getApplicationContext(), "Password & Confirm Password Not Match..", Toast.LENGTH_LONG).show();
                } else {
                    DialogGuard.showUnlessFinishing(activity, activity.progressDialog);
                    // A new queue is built on the screen's session client each time submit passes
                    // its checks.
                    RequestQueue queue = Volley.newRequestQueue(activity, activity.sessionClient);
                    ForgetPasswordCallback callback = new ForgetPasswordCallback(activity, queue, userId, password, confirmPassword);
                    // The salt request goes first. Its callback holds the same queue and posts the
                    // new password once the salt arrives.
                    queue.add(new PortalFormRequest(activity, callback, callback));
                }
            }
        }
    }
}
