/*
 * Routes taps on the Wbreg_Home menu views by a fixed action code. Most codes start one of the
 * Intents stored on home, while code 1 opens an exit dialog whose two buttons are
 * ExitDialogClickListener actions. Any code other than 0 to 7 falls to the default index-by-name
 * search.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;

public final class WbregMenuClickListener implements View.OnClickListener {
	public final int action;
	public final Wbreg_Home home;

	public WbregMenuClickListener(Wbreg_Home home, int action) {
		this.action = action;
		this.home = home;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				// Code 0 and codes 2 to 7 each start the Intent field named for them on home.
				home.startActivity(home.searchByPropertyIntent);
				return;
			case 1:
				AlertDialog.Builder builder = new AlertDialog.Builder(home);
				builder.setTitle("Do you want to Exit?");
				builder.setMessage("\u09ad\u09c2\u09ae\u09bf \u09b8\u0982\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09ac\u09be \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be \u09ae\u09a4\u09be\u09ae\u09a4 \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u0997\u09cd\u09b0\u09c1\u09aa \u098f \u09af\u09cb\u0997 \u09a6\u09bf\u09a8\u0964 ");
				// The positive button passes action 0 (go to MainActivity and finish), and the
				// negative button passes 1 (open the group chat).
				builder.setPositiveButton("Exit", new ExitDialogClickListener(this, 0));
				builder.setNegativeButton(R.string.title_backbutton_telegram, new ExitDialogClickListener(this, 1));
				// show builds and displays the dialog in one call; button clicks then reach
				// ExitDialogClickListener.
				builder.show();
				return;
			case 2:
				home.startActivity(home.statusOfDeedIntent);
				return;
			case 3:
				home.startActivity(home.feeCalculatorIntent);
				return;
			case 4:
				home.startActivity(home.statusOfePaymentIntent);
				return;
			case 5:
				home.startActivity(home.mvLandIntent);
				return;
			case 6:
				home.startActivity(home.mvFlatIntent);
				return;
			case 7:
				home.startActivity(home.searchByQueryNoIntent);
				return;
			default:
				// Reached for action 8 and any other unmatched code.
				home.startActivity(home.indexSearchByNameIntent);
				return;
		}
	}
}
