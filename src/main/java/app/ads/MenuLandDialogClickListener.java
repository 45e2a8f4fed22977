/*
 * Handles the dialog buttons of MenuoflandActivity. Id 0 opens MainActivity and closes this
 * screen, 1 opens a channel link limited to the Telegram app with a toast if that fails, and any
 * other id logs out. Logout blanks the stored credentials in the v_choice preferences and updates
 * the options menu only if the write succeeds.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * {@link android.content.DialogInterface.OnClickListener} for the dialogs of
 * {@link MenuoflandActivity}; {@link #actionId} selects the action.
 */
public final class MenuLandDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, including negatives, performs the
     * logout.
     */
    public final int actionId;
    public final MenuoflandActivity activity;

    public MenuLandDialogClickListener(MenuoflandActivity host, int actionId) {
        this.actionId = actionId;
        this.activity = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: // Open MainActivity + finish()
                // The intent names MainActivity through the application context; finishing after
                // starting it removes this screen from the back stack.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            case 1: // Telegram — try primary path, fall back to Toast on failure
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://telegram.me/example_channel"));
                    // setPackage limits the view intent to that one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException, which the catch turns into
                    // the toast.
                    i.setPackage("org.telegram.messenger");
                    activity.startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(activity, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
                return;
            default: { // Logout — flush shared prefs via commit() + swap
                // menu item visibility + Toast
                SharedPreferences.Editor editor =
                        activity.getSharedPreferences("v_choice", Context.MODE_PRIVATE).edit();
                // The three keys stay in the file but are overwritten with empty strings rather
                // than removed.
                editor.putString("userId", "");
                editor.putString("username", "");
                editor.putString("password", "");
                // commit writes synchronously and returns false on failure; in that case the menu
                // and toast are left alone, so the screen still shows the signed-in state.
                if (editor.commit()) {
                    // optionsMenu must already hold the created options menu, or findItem cannot
                    // be called on it.
                    activity.optionsMenu.findItem(R.id.sign_in).setVisible(true);
                    activity.optionsMenu.findItem(R.id.sign_out).setVisible(false);
                    Toast.makeText(activity, "Logout success", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
