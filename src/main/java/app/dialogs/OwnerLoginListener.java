/*
 * Handles one button of an alert over OwnerDetails, with the branch picked by the action given at
 * construction. The non-zero branch closes the screen and reads the "v_choice" preferences of
 * ownerHolder.target. If either credential is empty it sends the user to SignInActivity, and
 * otherwise straight to LiteWebHomeActivity, both tagged with call_type 2.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.callbacks.DispatchHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/**
 * Login / cancel listener for an OwnerDetails dialog. Action 0 dismisses
 * the dialog; any other action closes OwnerDetails and opens the lite web
 * home, going through sign-in first when no credentials are stored.
 */
public final class OwnerLoginListener implements View.OnClickListener {

    public final int action;
    /**
     * target must be an OwnerDetails, since the default branch casts it at every use.
     */
    public final DispatchHandler ownerHolder;
    public final AlertDialog dialog;

    public OwnerLoginListener(DispatchHandler ownerHolder,
                              AlertDialog dialog,
                              int action) {
        this.action = action;
        this.ownerHolder = ownerHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View unused) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // finish() only marks the activity to close, so the code below still runs against
                // the same instance.
                dialog.dismiss();
                ((OwnerDetails) ownerHolder.target).finish();

                // Absent credentials read as "".
                SharedPreferences sharedPreferences = ((OwnerDetails) ownerHolder.target).getSharedPreferences("v_choice",
                        Context.MODE_PRIVATE);
                sharedPreferences.edit().apply();

                String username = sharedPreferences.getString("username", "");
                String password = sharedPreferences.getString("password", "");

                // A single empty value is enough to require sign-in; for example, username "a"
                // with password "" goes to SignInActivity.
                if (username.isEmpty() || password.isEmpty()) {
                    Intent signInIntent = new Intent(((OwnerDetails) ownerHolder.target), SignInActivity.class);
                    signInIntent.putExtra("username", username);
                    signInIntent.putExtra("password", password);
                    signInIntent.putExtra("call_type", 2);
                    // Only this path names the next destination, passed as the class-name string
                    // of LiteWebHomeActivity.
                    signInIntent.putExtra("DATA_EXTRA_NEXT_DESTINATION", LiteWebHomeActivity.class.getName());
                    ((OwnerDetails) ownerHolder.target).startActivity(signInIntent);
                    return;
                } else {
                    Intent homeIntent = new Intent(((OwnerDetails) ownerHolder.target), LiteWebHomeActivity.class);
                    homeIntent.putExtra("username", username);
                    homeIntent.putExtra("password", password);
                    homeIntent.putExtra("call_type", 2);
                    ((OwnerDetails) ownerHolder.target).startActivity(homeIntent);
                    return;
                }
        }
    }
}
