/*
 * Handles the result of a sign-in attempt for SignInActivity. onSuccess takes the string it is
 * given as the salt, queues a LoginRequest through RequestExecutor and hands that request two new
 * instances of this class, built with retry modes 2 and 3. onErrorResponse reports a failure and
 * calls the activity's login again until the activity's loginAttempts counter reaches its limit.
 * navigateNext can store the credentials, then opens the screen whose class name came in the
 * sign-in screen's own launching Intent, with extras that depend on that destination.
 */
package app.listeners;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import auth.LoginRequest;
import auth.SuccessCallback;

import errors.ErrorNotifier;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import network.RequestExecutor;

import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;
import app.ui.DialogGuard;
import android.content.Context;

public final class SignInCallback
implements SuccessCallback,
Response.ErrorListener {
    /**
     * Chooses the branch in onErrorResponse. Only 1 has its own case; every other value, including
     * the 2 and 3 that onSuccess assigns, falls to default, and both branches do the same work.
     */
    public final int retryMode;
    public final SignInActivity activity;
    public final String username;
    public final String password;

    public SignInCallback(SignInActivity signInActivity, String username, String password, int retryMode) {
        this.retryMode = retryMode;
        this.activity = signInActivity;
        this.username = username;
        this.password = password;
    }

    /**
     * Routes by the fully qualified class name in the DATA_EXTRA_NEXT_DESTINATION extra of the
     * activity's launching Intent, after saving credentials if the save box is ticked.
     */
    public final void navigateNext() {
        SignInActivity signInActivity = this.activity;
        if (signInActivity.savePasswordBox.isChecked()) {
            // Writes to the private v_choice preferences, storing the username under both userId
            // and username; apply() commits asynchronously, so the write is issued before
            // navigation begins even if it has not reached disk.
            SharedPreferences.Editor editor = signInActivity.getSharedPreferences("v_choice", Context.MODE_PRIVATE).edit();
            editor.putString("userId", this.username);
            editor.putString("username", this.username);
            editor.putString("password", this.password);
            editor.apply();
        }
        try {
            String destination = signInActivity.getIntent().getStringExtra("DATA_EXTRA_NEXT_DESTINATION");
            // The Intent is built before any branch, so the extra must name a class that
            // Class.forName can load, even for the menu destination that never uses it. An unknown
            // name jumps to the ClassNotFoundException handler, with the credentials already
            // saved.
            Intent intent = new Intent(signInActivity.getBaseContext(), Class.forName(destination));
            // No new screen starts for MenuoflandActivity: pressing back returns to whatever
            // opened sign-in.
            if (destination.equals(MenuoflandActivity.class.getName())) {
                signInActivity.onBackPressed();
                return;
            }
            // Web home receives the credentials and call_type 2; finish() after startActivity
            // takes the sign-in screen off the back stack.
            if (destination.equals(LiteWebHomeActivity.class.getName()) || destination.equals(LiteWebHomeActivity.class.getName())) {
                intent.putExtra("username", this.username);
                intent.putExtra("password", this.password);
                intent.putExtra("call_type", 2);
                signInActivity.startActivity(intent);
                signInActivity.finish();
                return;
            }
            // LiteFastwebsiteActivity gets land_type 1 and the links extra forwarded unchanged
            // from the sign-in Intent, but no credentials.
            if (destination.equals(LiteFastwebsiteActivity.class.getName())) {
                intent.putExtra("land_type", 1);
                intent.putExtra("links", signInActivity.getIntent().getStringExtra("links"));
                signInActivity.startActivity(intent);
                signInActivity.finish();
                return;
            }
            // This destination and the next one open with no extras.
            if (destination.equals(Lite_Citizen_service.class.getName())) {
                signInActivity.startActivity(intent);
                signInActivity.finish();
                return;
            }
            if (destination.equals(Lite_Mouza_map_dashboard.class.getName())) {
                signInActivity.startActivity(intent);
                signInActivity.finish();
                return;
            }
            // Any other destination is treated like web home: credentials plus call_type 2.
            intent.putExtra("username", this.username);
            intent.putExtra("password", this.password);
            intent.putExtra("call_type", 2);
            signInActivity.startActivity(intent);
            signInActivity.finish();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            // No screen change follows on this path, so the progress dialog is dismissed here
            // before the error is reported.
            DialogGuard.dismissIfShowing(signInActivity, signInActivity.progressDialog);
            ErrorNotifier.handleError(signInActivity, e);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignInActivity signInActivity = this.activity;
        switch (this.retryMode) {
            case 1: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signInActivity, signInActivity.progressDialog);
                ErrorNotifier.handleError(signInActivity, error);
                // Sign-in is retried at most twice before giving up.
                int attempts = signInActivity.loginAttempts;
                // Example: loginAttempts 0 becomes 1 and login runs again; at 1 it becomes 2 and
                // retries once more; at 2 the long failure toast shows and the counter stays as it
                // is. ErrorNotifier reports the error even when a retry follows.
                if (attempts < 2) {
                    signInActivity.loginAttempts = attempts + 1;
                    Toast.makeText(signInActivity, "Retrying...", Toast.LENGTH_SHORT).show();
                    signInActivity.login(this.username, this.password);
                } else {
                    Toast.makeText(signInActivity, "Failed to sign in. Please try again later.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Same steps as case 1; errors for callbacks made by onSuccess, with modes 2 and 3,
            // arrive here.
            default: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signInActivity, signInActivity.progressDialog);
                ErrorNotifier.handleError(signInActivity, error);
                int attempts = signInActivity.loginAttempts;
                if (attempts < 2) {
                    signInActivity.loginAttempts = attempts + 1;
                    Toast.makeText(signInActivity, "Retrying...", Toast.LENGTH_SHORT).show();
                    signInActivity.login(this.username, this.password);
                } else {
                    Toast.makeText(signInActivity, "Failed to sign in. Please try again later.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String salt) {
        Application application = this.activity.getApplication();
        SignInCallback listener = new SignInCallback(this.activity, this.username, this.password, 2);
        SignInCallback errorListener = new SignInCallback(this.activity, this.username, this.password, 3);
        RequestExecutor.addToQueue(this.activity, new LoginRequest(application, this.username, this.password, salt, listener, errorListener));
    }
}
