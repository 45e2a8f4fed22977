/*
 * Handles one button of an alert shown over KhatianDetails, and the int fixed at construction
 * picks the branch, so one class can serve both buttons of a dialog. The non-zero branch reads
 * saved credentials from the "v_choice" preferences of the KhatianDetails reached through
 * callbacks.target. It then routes to SignInActivity or LiteWebHomeActivity, both tagged with
 * call_type 2.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.callback.ScreenCallbacks;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/**
 * Sign-in-or-cancel listener for a KhatianDetails dialog. Action 0
 * dismisses the dialog; any other action closes KhatianDetails and opens the
 * lite web home, going through sign-in first when no credentials are stored.
 */
public final class KhatianFailureAlertListener implements View.OnClickListener {

    /**
     * Only 0 is special, so 1, -1 or any other value all take the sign-in/home path.
     */
    public final int action;
    /**
     * Its target must be a KhatianDetails, or each cast in the default branch throws
     * ClassCastException.
     */
    public final ScreenCallbacks callbacks;
    public final AlertDialog dialog;

    /**
     * @param callbacks holder carrying {@code target} → KhatianDetails
     * @param dialog    the in-flight AlertDialog
     * @param action    0 = Cancel, otherwise open lite web home / sign-in
     */
    public KhatianFailureAlertListener(ScreenCallbacks callbacks,
                                       AlertDialog dialog,
                                       int action) {
        this.action = action;
        this.callbacks = callbacks;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // finish() only marks the activity to close, so the preference read and
                // startActivity below still run on the same instance.
                dialog.dismiss();
                ((KhatianDetails) callbacks.target).finish();

                SharedPreferences sharedPreferences =
                        ((KhatianDetails) callbacks.target).getSharedPreferences("v_choice", 0);
                sharedPreferences.edit().apply();

                // A missing key reads as an empty string, which the check below treats as absent.
                String username = sharedPreferences.getString("username", "");
                String password = sharedPreferences.getString("password", "");

                // Both values must be non-empty to skip sign-in; for example, a stored username
                // with no password still goes to SignInActivity.
                if (username.isEmpty() || password.isEmpty()) {
                    Intent signInIntent = new Intent(
                            ((KhatianDetails) callbacks.target), SignInActivity.class);
                    signInIntent.putExtra("username", username);
                    signInIntent.putExtra("password", password);
                    signInIntent.putExtra("call_type", 2);
                    // Only the sign-in intent carries the next-destination class name; the direct
                    // home intent below omits it.
                    signInIntent.putExtra("DATA_EXTRA_NEXT_DESTINATION", LiteWebHomeActivity.class.getName());
                    ((KhatianDetails) callbacks.target).startActivity(signInIntent);
                } else {
                    Intent homeIntent = new Intent(
                            ((KhatianDetails) callbacks.target), LiteWebHomeActivity.class);
                    homeIntent.putExtra("username", username);
                    homeIntent.putExtra("password", password);
                    homeIntent.putExtra("call_type", 2);
                    ((KhatianDetails) callbacks.target).startActivity(homeIntent);
                }
            }
        }
    }
}
