/*
 * Handles the buttons of the exit dialog that WbregMenuClickListener builds, and reaches
 * Wbreg_Home through that listener. Action 0 goes to MainActivity and finishes the home screen;
 * any other action opens a group link in the Telegram app and shows a toast if that cannot start.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
	public final WbregMenuClickListener parent;

	public ExitDialogClickListener(WbregMenuClickListener wbregMenuClickListener, int action) {
		this.action = action;
		this.parent = wbregMenuClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                Wbreg_Home home = parent.home;
                Context applicationContext = home.getApplicationContext();

                // finish follows startActivity so that Back from MainActivity does not return to
                // this screen.
                home.startActivity(new Intent(applicationContext, MainActivity.class));
                home.finish();
                return;
            default:
                Context context = parent.home;
                try {
                    Uri uri = Uri.parse("https://telegram.me/example_group");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Limiting the intent to one package makes startActivity throw when that app
                    // is missing, and the catch turns that into a toast.
                    intent.setPackage("org.telegram.messenger");
                    context.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(context, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
