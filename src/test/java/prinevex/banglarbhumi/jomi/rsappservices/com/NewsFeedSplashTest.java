/*
 * Checks that the news splash screen stops on each of its two checks and starts no other activity.
 * One test shows the registration mismatch, and no /api/app/verify request reaches the rule's
 * server. The other hands a real settings reply from that server to ApiResponseCallback and
 * expects the licence refusal. In both tests the dialog's positive button finishes the splash.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import api.NewsApi;
import app.callback.ApiResponseCallback;
import app.responses.SettingsResponse;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;
import retrofit2.Call;

/** The news splash's two checks stay in force: the registration check and the licence check of the settings reply. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedSplashTest {

    @Rule
    public LocalHost host = new LocalHost();

    /**
     * AlertDialog puts its message text in the view with android.R.id.message.
     */
    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void splashShowsTheRegistrationMismatchAndStartsNothing() {
        LocalHost.networks(true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Runs five seconds of posted main-thread work so any delayed splash step runs and its
        // dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).startsWith("applicationId does not match"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The mismatch stops the splash before any verify request is sent.
        assertFalse(host.server.requests.stream().anyMatch(r -> r.contains("/api/app/verify")));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void licenceCheckRefusesTheServersReplyAndStartsNothing() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The verify call is made directly to the rule's server.
        Call<SettingsResponse> call = NewsApi.create(host.server.url())
                .verifyApplication("prinevex.banglarbhumi.jomi.rsappservices.com", "YOUR_SERVER_KEY");
        // The clone is executed because a Retrofit Call runs only once; the reply then goes to
        // ApiResponseCallback as if the splash had received it.
        new ApiResponseCallback(splash, 1).onResponse(call, call.clone().execute());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).contains("invalid License"));
        // After the refused reply, video_menu reads "yes".
        assertEquals("yes", LocalHost.settings().getString("video_menu", ""));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
