/*
 * Drives the news settings screen and the news home's exit panel under Robolectric, against the
 * LocalHost rule's fixture. Each test builds the news home and clicks through to a screen. It then
 * acts on views and dialogs and checks the stored settings, files or started intents. next and
 * restartsNewsHome wait for and inspect the activity a screen starts after a setting changes. The
 * click, follow, press and dialogSaying helpers come from NewsAccountTest.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.settings;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.click;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.dialogSaying;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.follow;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.press;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;

/** The news settings screen and the exit panel of the news home. */
@RunWith(RobolectricTestRunner.class)
public class NewsAccountSettingsTest {

    @Rule
    public LocalHost host = new LocalHost();

    /**
     * Waits until the activity has started another one and returns that intent. The one-element
     * array lets the lambda keep the intent, because getNextStartedActivity removes it from the
     * shadow's queue and a second call would not return it again.
     */
    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        pump(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Checks that a settings change restarted the news home with FLAG_ACTIVITY_CLEAR_TOP. The
     * bitwise AND is nonzero only when that flag bit is set, whatever other flags the intent
     * carries.
     */
    static void restartsNewsHome(Activity activity) {
        Intent home = next(activity);
        assertEquals(prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity.class.getName(),
                home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void settingsSetFontSizeThemeAndNotificationsAndClearCacheAndSearchHistory() throws Exception {
        // Seeds one saved search in the recent-search preferences (mode 0 is private), so clearing
        // the history has a key to remove.
        SharedPreferences history = RuntimeEnvironment.getApplication().getSharedPreferences("PREF_RECENT_SEARCH", 0);
        history.edit().putString("_SEARCH_HISTORY_KEY", "{\"items\":[\"mouza map\"]}").commit();
        var home = Robolectric.buildActivity(prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity.class).setup().get();
        ActivitySettings screen = follow(click(home, R.id.btn_settings), ActivitySettings.class);
        // A 2048-byte file in the screen's cache directory gives the cache-clear step something to
        // delete and a nonzero size to reset.
        File cached = new File(screen.getCacheDir(), "image.tmp");
        Files.write(cached.toPath(), new byte[2048]);

        click(screen, R.id.lyt_font_size);
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list index 4 in the font-size dialog. The check reads with default 2, so a result
        // of 4 proves the choice was saved and not defaulted.
        sizes.getListView().performItemClick(null, 4, 4);
        press(sizes, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, settings().getInt("font_size", 2));

        // Theme and notification each flip a stored boolean and restart the news home.
        // Notification is read with default true, so false proves it was written.
        click(screen, R.id.lyt_switch_theme);
        assertTrue(settings().getBoolean("theme", false));
        restartsNewsHome(screen);
        click(screen, R.id.lyt_notification);
        assertFalse(settings().getBoolean("notification", true));
        restartsNewsHome(screen);

        click(screen, R.id.lyt_clear_cache);
        press(dialogSaying(R.string.msg_dialog_clear_cache), DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        // After clearing, the size label is rebuilt and must report zero bytes.
        assertTrue(((TextView) screen.findViewById(R.id.txt_cache_size)).getText().toString().contains(" 0 Bytes "));

        click(screen, R.id.lyt_clear_search_history);
        press(dialogSaying(R.string.msg_dialog_clear_search_history), DialogInterface.BUTTON_POSITIVE);
        assertFalse(history.contains("_SEARCH_HISTORY_KEY"));
    }

    @Test
    public void exitPanelCancelsExitsHomeAndOpensTelegramRateAndShare() {
        var home = Robolectric.buildActivity(prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity.class).setup().get();
        // Each pass reopens the exit panel with back, clicks one button, waits for the panel to
        // hide, and takes whatever intent the click started.
        int[] buttons = {R.id.btn_cancel, R.id.btn_jointg, R.id.btn_rate, R.id.btn_share};
        Intent[] started = new Intent[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            home.onBackPressed();
            assertEquals(View.VISIBLE, home.exitDialogLayer.getVisibility());
            click(home, buttons[i]);
            pump(() -> home.exitDialogLayer.getVisibility() == View.GONE);
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        // Cancel only hides the panel, so it starts no intent.
        assertNull(started[0]);
        assertEquals(Intent.ACTION_VIEW + " org.telegram.messenger", started[1].getAction() + " " + started[1].getPackage());
        assertEquals("market://details?id=" + home.getPackageName(), started[2].getDataString());
        // The share button starts a chooser, so the ACTION_SEND intent sits inside the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) started[3].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        home.onBackPressed();
        click(home, R.id.btn_exit);
        pump(home::isFinishing);
        // MainActivity is not imported here, so it names the class in this test's own package, not
        // the news home. Exiting finishes the news home and starts that class.
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
