/*
 * Covers the home screen and what it leads to, mostly as Robolectric activities. Routing tests
 * build SplashScreen with an "open_activity" extra and read the back stack it hands to
 * TaskStackBuilder, which a custom shadow captures into a static field. Other tests point the home
 * screen at the LocalHost server for its alert banner, swap the Play update and review factories
 * for the libraries' fakes, force SDK_INT for the storage-permission path and restore it
 * afterwards, and follow the settings rows, the contact form and the policy page.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.gson.JsonObject;
import java.util.Arrays;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import network.tls.ConnectionSpec;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/** Home screen jobs: routing of the open_activity extra, saved files, alert banner, update and review, Back, settings, policy. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The server behind the routed page and the remote-config alert values.
     */
    @Rule
    public LocalHost host = new LocalHost();

    /** Records the back stack that TaskStackBuilder.startActivities starts (Robolectric records none). */
    @Implements(TaskStackBuilder.class)
    public static class RecordedStack {
        /**
         * Static, so it is overwritten on each startActivities call and the latest stack is read
         * after each route.
         */
        static Intent[] started;
        /**
         * Robolectric injects the real builder so its collected intents can be read.
         */
        @RealObject
        TaskStackBuilder real;

        @Implementation
        protected void startActivities(Bundle options) {
            // Records the intents and starts nothing, so only the recorded stack shows where a
            // route leads.
            started = real.getIntents();
        }
    }

    /** The Play libraries' fake managers in place of the ones the factories make (the review fake records its launch). */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdates {
        /**
         * Set by the test before the activity is built, because the factory is called during the
         * home screen's setup.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class FakeReviews {
        /**
         * Holds the task of the last review launch so the test can check it succeeded.
         */
        static Task<Void> launched;

        @Implementation
        protected static ReviewManager create(Context context) {
            // A fresh fake per call whose launchReviewFlow also stores its task in launched.
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    return launched = super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    /**
     * Takes the intent off Robolectric's queue, so a second call returns the next one or null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // The class name of the intent's target, used to compare screens by name.
        return intent.getComponent().getClassName();
    }

    /** Clicks a button of the latest dialog and runs what the click posts. */
    static void press(int button) {
        // Handles both the framework AlertDialog and the AppCompat one, as the screens use both.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(button)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)).performClick();
        // Runs the work the click posts to the main looper, such as finishing the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts SplashScreen with the given extras and returns the class names of the back stack it
     * built.
     */
    private static String[] route(Intent extras) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                extras.setClass(RuntimeEnvironment.getApplication(), SplashScreen.class)).setup().get();
        // The splash must finish itself after handing off the stack.
        assertTrue(splash.isFinishing());
        return Arrays.stream(RecordedStack.started).map(HomeTest::screen).toArray(String[]::new);
    }

    @Test
    @Config(shadows = RecordedStack.class)
    public void openActivityExtraBuildsItsBackStack() {
        // How-to gets home and the land menu below it, so Back walks through both.
        assertArrayEquals(new String[]{MainActivity.class.getName(), MenuoflandActivity.class.getName(),
                HowtouseActivity.class.getName()}, route(new Intent().putExtra("open_activity", "HowtouseActivity")));
        // A page on the local server, which the in-app browser accepts.
        String page = host.server.url() + "/BanglarBhumi/Home.action";
        assertArrayEquals(new String[]{MainActivity.class.getName(), Wb_View_Fbase.class.getName()},
                route(new Intent().putExtra("open_activity", "URLHandler").putExtra("browserType", "internal")
                        .putExtra("url", page)));
        // The browser gets the routed page in its "url" extra.
        assertEquals(page, RecordedStack.started[1].getStringExtra("url"));
        // Another site's link goes to the user's browser, not the in-app one (no browser here: home).
        assertArrayEquals(new String[]{MainActivity.class.getName(), MainActivity.class.getName()},
                route(new Intent().putExtra("open_activity", "URLHandler").putExtra("browserType", "internal")
                        .putExtra("url", "https://news.example/a")));
    }

    /**
     * Each row holds an "open_activity" value and the class expected on top of its stack.
     */
    private static void routesOnce(Object[][] routes) {
        for (Object[] r : routes) {
            String[] stack = route(new Intent().putExtra("open_activity", (String) r[0]));
            // The route value is the assertion message, so a failure names the route.
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), stack[stack.length - 1]);
            // Nothing may be started directly on the application as well, so each screen is
            // started only through the back stack.
            assertNull((String) r[0], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    @Config(shadows = RecordedStack.class)
    public void eachRouteStartsItsScreenOnceThroughTheBackStack() {
        // Signed out, the map, fast search, citizen service and mouza map routes end at sign-in;
        // the mouza list does not need it.
        routesOnce(new Object[][]{{"LiteAppVersion", HomeActivity.class}, {"mapver", SignInActivity.class},
                {"fastsearch_website", SignInActivity.class}, {"citizen_service", SignInActivity.class},
                {"mouzamap", SignInActivity.class}, {"mouzalistall", LiteWebHomeActivity.class}});
        // The same credentials the menus read; commit makes them visible to the next route at
        // once.
        RuntimeEnvironment.getApplication().getSharedPreferences("v_choice", 0).edit()
                .putString("username", "9800000001").putString("password", "Bhumi@2024").commit();
        // With credentials stored, the gated routes go to their screens.
        routesOnce(new Object[][]{{"mapver", LiteWebHomeActivity.class},
                {"fastsearch_website", LiteFastwebsiteActivity.class}, {"citizen_service", Lite_Citizen_service.class}});
    }

    @Test
    public void compatibleTlsSpecMatchesATlsSocket() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // Only TLSv1.2 is enabled, so the spec must accept a socket limited to that version.
        socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        assertTrue(ConnectionSpec.COMPATIBLE_TLS.isCompatible(socket));
    }

    @Test
    public void savedFilesCardAsksForStoragePermissionFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.savedfiles_btn);
        // API 28 takes the path that needs WRITE_EXTERNAL_STORAGE; the static field stays changed
        // for the process until restored.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            card.performClick();
            // The request code the card uses is 1.
            assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
            // Robolectric records a permission request as a started activity with this action, so
            // it is taken off the queue here.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
            // With the rationale flag set, the second tap explains the permission in a dialog
            // instead of asking again.
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
            card.performClick();
            assertEquals("Permission Needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            shadowOf(main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
            // Once granted, the tap opens the saved files screen.
            card.performClick();
            assertEquals(SavedFiles.class.getName(), screen(next(main)));
        } finally {
            // Restored in finally so later tests run at the real API level even if a check fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
    }

    @Test
    public void alertBannerShowsTheServerMessageAndLinkUntilSwitchedOff() {
        // The server's "remoteConfig" section; the test changes it later and a new home screen
        // reads the new value.
        JsonObject values = host.server.section("remoteConfig");
        String[][] entries = {{"bwb_alert_message", "Record room closed on Friday"}, {"bwb_alert_message_switch", "true"},
                {"bwb_alert_message_url", "https://notice.example/1"}, {"bwb_url_opening_type", "internal"},
                {"bwb_alert_message_url_switch", "true"}, {"bwb_url_button_label", "Read the notice"}};
        for (String[] entry : entries) {
            values.addProperty(entry[0], entry[1]);
        }
        // Points the home screen at the local server before it is built.
        LocalHost.settings().edit().putString("config_host", host.server.url()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView marquee = main.findViewById(R.id.marquee_text);
        TextView link = main.findViewById(R.id.url_text);
        // The banner appears only after the config arrives.
        LocalHost.pump(() -> marquee.getVisibility() == View.VISIBLE);
        assertEquals("Record room closed on Friday", marquee.getText().toString());
        assertEquals("Read the notice", link.getText().toString());
        // Tapping the banner shows the full message in a dialog.
        main.findViewById(R.id.scrolling_text_url_layout).performClick();
        assertEquals("Record room closed on Friday", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        link.performClick();
        // The intent the link started is used to build the in-app browser.
        Wb_View_Fbase browser = Robolectric.buildActivity(Wb_View_Fbase.class, next(main)).setup().get();
        assertEquals("https://notice.example/1", shadowOf(browser.webView).getLastLoadedUrl());
        // The request is marked as the main frame, so the error replaces the page with the bundled
        // error page.
        shadowOf(browser.webView).getWebViewClient().onReceivedError(browser.webView, WebviewTest.request("https://notice.example/1", true), null);
        assertEquals("file:///android_asset/error_page.html", shadowOf(browser.webView).getLastLoadedUrl());

        // Only the message switch is turned off; the link switch stays on.
        values.addProperty("bwb_alert_message_switch", "false");
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link becoming visible shows the config has been applied, so the hidden message that
        // follows is not just an early state.
        LocalHost.pump(() -> off.findViewById(R.id.url_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, off.findViewById(R.id.marquee_text).getVisibility());
    }

    @Test
    @Config(shadows = {FakeUpdates.class, FakeReviews.class})
    public void updateCheckAndReviewRequestGoThroughPlay() {
        // The fake must exist before the activity is built, since the factory hands it out during
        // setup.
        FakeUpdates.manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Offers an update with version code 2 that allows the immediate flow.
        FakeUpdates.manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the Play tasks complete so their listeners run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FakeUpdates.manager.isImmediateFlowVisible());
        // The home screen also asked for a review at start, and the fake's flow completed.
        assertTrue(FakeReviews.launched.isSuccessful());
    }

    @Test
    public void backOnHomeOffersRatingOrExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The positive choice opens the store page for this package and keeps the home screen
        // open.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The negative choice exits.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsScreenOpensEachOfItsRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_more);
        // The settings screen is built from the intent the menu item started.
        ActivitySettingsToolBar settings = Robolectric.buildActivity(ActivitySettingsToolBar.class, next(main)).setup().get();
        settings.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), screen(next(settings)));
        int[] rows = {R.id.btn_telg, R.id.btn_rate, R.id.btn_more};
        String[] links = {"https://telegram.me/example_chat", "https://play.google.com/store/apps/details?id=com.example.app",
                "https://play.google.com/store/apps/developer?id=ExampleDeveloper"};
        // Each row must start a plain VIEW intent for its link, in the order of the two arrays.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent view = next(settings);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
        settings.findViewById(R.id.btn_about).performClick();
        // The about dialog shows the version string.
        assertEquals("Version (6.2.2)",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_app_version)).getText().toString());

        settings.findViewById(R.id.btn_contactus).performClick();
        // The contact dialog's custom area holds the text field as its first child.
        ViewGroup form = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) form.getChildAt(0)).setText(" my land question ");
        // The positive button sends the mail through a chooser.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = next(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message is trimmed: " my land question " goes out as "my land question".
        assertEquals("my land question", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void policyPageLoadsWithItsProgressBar() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://apps.example/p/privacy-policy.html", url);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The progress bar follows the page: shown when loading starts, hidden when it finishes.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, policy.progressBar.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, policy.progressBar.getVisibility());
    }
}
