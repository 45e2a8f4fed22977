/*
 * Routes taps on the sign-in screen by clickAction: two values open another screen, and every
 * other value runs the login check. The login path hides the keyboard and checks both fields. It
 * then shows the activity's progress dialog and only after that calls SignInActivity.login with
 * the trimmed user name and the password as typed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.ForgetPasswordActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;
import app.ui.DialogGuard;

/**
 * The sign-in screen's controls: 0 the login button, 1 "forgot password", 2 "create account".
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SignInActivity activity;
    public final int clickAction;

    public SignInClickListener(SignInActivity signInActivity, int clickAction) {
        this.activity = signInActivity;
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity = this.activity;
        // Any value other than 1 or 2 falls through to the login path, not only 0.
        switch (this.clickAction) {
            case 1:
                signInActivity.startActivity(new Intent(signInActivity, ForgetPasswordActivity.class));
                return;
            case 2:
                signInActivity.startActivity(new Intent(signInActivity, SignUpActivity.class));
                return;
            default: {
                // Hiding the keyboard needs a focused view's window token; with nothing focused
                // there is nothing to hide.
                View currentFocus = signInActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) signInActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // The user name is trimmed, so an entry of only spaces fails the check below,
                // while spaces in the password are kept and count.
                String username = signInActivity.usernameField.getText().toString().trim();
                String password = signInActivity.passwordField.getText().toString();
                // Checks stop at the first empty field, focus it and return before any dialog is
                // shown or any login call is made.
                if (username.length() < 1) {
                    signInActivity.usernameField.requestFocus();
                    Toast.makeText(signInActivity.getApplicationContext(), "Please Enter Username..", Toast.LENGTH_LONG).show();
                    return;
                }
                if (password.length() < 1) {
                    signInActivity.passwordField.requestFocus();
                    Toast.makeText(signInActivity.getApplicationContext(), "Please Enter Password..", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog goes up before login is called so the wait is visible; it is skipped
                // if the activity is finishing.
                DialogGuard.showUnlessFinishing(signInActivity, signInActivity.progressDialog);
                signInActivity.login(username, password);
            }
        }
    }
}
