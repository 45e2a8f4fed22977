/*
 * Same exit-dialog actions as ExitDialogClickListener, but this listener holds Wbreg_Home directly
 * rather than through a menu listener. Action 0 opens MainActivity and finishes home; any other
 * value opens the group link in the Telegram app and falls back to a long toast if starting it
 * throws.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;

public final class WbregExitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Wbreg_Home home;

    public WbregExitDialogListener(Wbreg_Home home, int action) {
		this.action = action;
		this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                // Uses the application context for the Intent, while home, still an Activity,
                // starts it and then finishes.
                Context applicationContext = home.getApplicationContext();
                home.startActivity(new Intent(applicationContext, MainActivity.class));
                home.finish();
                return;
            default:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_group"));

                    intent.setPackage("org.telegram.messenger");

					home.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(home, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
                return;
		}
	}
}
