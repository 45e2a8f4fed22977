package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.callback.ActivityCallbacks;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/**
 * Login / cancel listener for an OwnerDetails dialog. Action 0 dismisses
 * the dialog; any other action closes OwnerDetails and opens the lite web
 * home, going through sign-in first when no credentials are stored.
 */
public final class OwnerSessionListener implements View.OnClickListener {

    public final int action;
    /** Holder whose {@code target} field points at OwnerDetails. */
    public final ActivityCallbacks ownerRef;
    public final AlertDialog dialog;

    /**
     * @param ownerRef holder carrying {@code target} \u2192 OwnerDetails
     * @param dialog   the in-flight AlertDialog
     * @param action   0 = dismiss, otherwise open lite web home / sign-in
     */
    public OwnerSessionListener(ActivityCallbacks ownerRef,
                                AlertDialog dialog,
                                int action) {
        this.action = action;
        this.ownerRef = ownerRef;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 keeps OwnerDetails open. Any other value leaves it.
        switch (action) {
          case 0:
            dialog.dismiss();
            return;
          default:
            // The dialog closes and OwnerDetails finishes before the next screen starts. finish()
            // only schedules the end, so the activity still reads preferences and launches below.
            dialog.dismiss();
            ((OwnerDetails) ownerRef.target).finish();
            // Missing credentials come back as "".
            SharedPreferences preferences = ((OwnerDetails) ownerRef.target).getSharedPreferences("v_choice", Context.MODE_PRIVATE);
            preferences.edit().apply();
            String username = preferences.getString("username", "");
            String password = preferences.getString("password", "");
            // Sign-in is used when either credential is empty and also gets the lite web home
            // class name. Both intents pass call_type 2.
            if (username.isEmpty() || password.isEmpty()) {
                Intent signInIntent = new Intent((OwnerDetails) ownerRef.target, SignInActivity.class);
                signInIntent.putExtra("username", username);
                signInIntent.putExtra("password", password);
                signInIntent.putExtra("call_type", 2);
                signInIntent.putExtra("DATA_EXTRA_NEXT_DESTINATION", LiteWebHomeActivity.class.getName());
                ((OwnerDetails) ownerRef.target).startActivity(signInIntent);
            } else {
                Intent webHomeIntent = new Intent((OwnerDetails) ownerRef.target, LiteWebHomeActivity.class);
                webHomeIntent.putExtra("username", username);
                webHomeIntent.putExtra("password", password);
                webHomeIntent.putExtra("call_type", 2);
                ((OwnerDetails) ownerRef.target).startActivity(webHomeIntent);
            }
            // Both branches fall through to this single return.
            return;
        }
    }
}
