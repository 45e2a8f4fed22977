package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper for the portal tests: a user's clicks through the screens. */
final class PortalScreens {

    private PortalScreens() {
    }

    /** Clicks a view and opens the screen that the click started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int viewId) throws ClassNotFoundException {
        from.findViewById(viewId).performClick();
        return (T) follow(shadowOf(from).getNextStartedActivity());
    }

    static Activity follow(Intent started) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(opened).clearNextStartedActivities(); // a permission request some screens make at start
        return opened;
    }

    static void type(Activity screen, int viewId, String text) {
        ((TextView) screen.findViewById(viewId)).setText(text);
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** Picks the spinner's entry whose label starts with "[code]". */
    static void select(Spinner spinner, String code) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).startsWith(code)) {
                spinner.setSelection(i);
                LocalHost.pump(() -> true);
                return;
            }
        }
        throw new AssertionError(code + " not listed");
    }

    /** The message of the latest alert, "" when none shows. */
    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }
}
