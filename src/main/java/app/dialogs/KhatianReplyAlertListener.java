package app.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.response.ResponseHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/**
 * Login-or-cancel listener for a KhatianDetails dialog. Action 0 dismisses
 * the dialog; any other action closes KhatianDetails and opens the lite web
 * home, going through sign-in first when no credentials are stored.
 */
public final class KhatianReplyAlertListener implements View.OnClickListener {

    public final int action;
    /** Handler holding the reference to KhatianDetails (used to launch sign-in). */
    public final ResponseHandler handler;
    /**
     * Dismissed on every click, whatever the action.
     */
    public final AlertDialog dialog;

    /**
     * @param handler object whose target field points back at KhatianDetails
     * @param dialog  the dialog to dismiss
     * @param action  0 = Cancel, otherwise open lite web home / sign-in
     */
    public KhatianReplyAlertListener(ResponseHandler handler,
                                     AlertDialog dialog,
                                     int action) {
        this.action = action;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            // Every action other than 0 leaves KhatianDetails.
            default:

                    // finish() only schedules the activity's end, so the target can still read
                    // preferences and start the next activity below.
                    dialog.dismiss();
                    ((KhatianDetails) handler.target).finish();

                    // Mode 0 is MODE_PRIVATE. Missing "username" or "password" entries read as "".
                    SharedPreferences sharedPreferences = ((KhatianDetails) handler.target).getSharedPreferences("v_choice", 0);
                    sharedPreferences.edit().apply();

                    String username = sharedPreferences.getString("username", "");
                    String password = sharedPreferences.getString("password", "");

                    // If either value is empty, the user goes to sign-in. It gets the same extras
                    // plus the lite web home class name, so both paths carry call_type 2.
                    if (username.isEmpty() || password.isEmpty()) {
                        Intent signInIntent = new Intent(((KhatianDetails) handler.target), SignInActivity.class);
                        signInIntent.putExtra("username", username);
                        signInIntent.putExtra("password", password);
                        signInIntent.putExtra("call_type", 2);
                        signInIntent.putExtra("DATA_EXTRA_NEXT_DESTINATION", LiteWebHomeActivity.class.getName());
                        ((KhatianDetails) handler.target).startActivity(signInIntent);
                        return;
                    } else {
                        Intent homeIntent = new Intent(((KhatianDetails) handler.target), LiteWebHomeActivity.class);
                        homeIntent.putExtra("username", username);
                        homeIntent.putExtra("password", password);
                        homeIntent.putExtra("call_type", 2);
                        ((KhatianDetails) handler.target).startActivity(homeIntent);
                        return;
                    }

        }
    }
}
