/*
 * Handles the dialog buttons of MouzaRelatedMenu by actionId. Id 0 opens MainActivity and closes
 * this screen, 1 opens a channel link limited to the Telegram app and shows a toast if the launch
 * throws, and any other id logs out. Logout blanks userId, username and password in the v_choice
 * preferences, then switches the sign-in and sign-out menu items only if the write succeeded.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MouzaRelatedMenu;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * {@link android.content.DialogInterface.OnClickListener} for the dialogs of
 * {@link MouzaRelatedMenu}; {@link #actionId} selects the action.
 */
public final class MouzaMenuDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, including negatives, performs the
     * logout.
     */
    public final int actionId;
    public final MouzaRelatedMenu menu;

    public MouzaMenuDialogClickListener(MouzaRelatedMenu host, int actionId) {
        this.actionId = actionId;
        this.menu = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: { // Login — startActivity(MainActivity) + finish()
                menu.startActivity(new Intent(menu.getApplicationContext(), MainActivity.class));
                // Finishing after starting MainActivity removes this menu from the back stack, so
                // back does not return here.
                menu.finish();
                return;
            }
            case 1: { // channel page; falls back to Toast for missing app
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://telegram.me/example_channel"));
                    // Limits the view intent to one package; if that app is absent, startActivity
                    // throws ActivityNotFoundException, which the catch turns into a toast.
                    intent.setPackage("org.telegram.messenger");
                    menu.startActivity(intent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(menu,
                            "Telegram app is not installed", Toast.LENGTH_LONG);
                    toast.show();
                }
                return;
            }
            default: { // Logout — reset the shared prefs and switch
                // the menu items
                SharedPreferences prefs = menu.getSharedPreferences("v_choice",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The keys are overwritten with empty strings rather than removed, so they remain
                // present in the preferences file.
                editor.putString("userId", "");
                editor.putString("username", "");
                editor.putString("password", "");
                // commit writes synchronously and returns false on failure; then the menu items
                // and toast are skipped and the screen keeps showing the signed-in state.
                if (editor.commit()) {
                    // menu.menu is the activity's options menu and must already be created before
                    // this button can work.
                    menu.menu.findItem(R.id.sign_in).setVisible(true);
                    menu.menu.findItem(R.id.sign_out).setVisible(false);
                    Toast toast = Toast.makeText(menu,
                            "Logout success", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }
    }
}
