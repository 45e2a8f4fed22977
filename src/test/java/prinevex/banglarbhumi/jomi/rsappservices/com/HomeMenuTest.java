/*
 * Drives the land menu and the mouza menu as Robolectric activities and checks which screen each
 * card starts, before and after credentials are written to the "v_choice" preferences. A sign-in
 * is faked by writing those preferences and pausing and resuming the screen. Sign-out goes through
 * the options menu and its confirm dialog. The promo slider test serves slider cards from the
 * LocalHost server through the "rtdb_host" setting. The last test grants the notification
 * permission the land menu asks for at start.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.HomeTest.next;
import static prinevex.banglarbhumi.jomi.rsappservices.com.HomeTest.screen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/** The land menu and the mouza menu: sign-in gates, sign-out, the promo slider, the notification permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * Supplies the local server and its settings; HomeTest and the slider test read them through
     * host.server and LocalHost.settings().
     */
    @Rule
    public LocalHost host = new LocalHost();

    /** Lets the screen's 3 s touch block run out. */
    private static <T extends Activity> T opened(ActivityController<T> controller) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller.get();
    }

    /**
     * The account store the menus read; a non-empty "username" and "password" here is what the
     * tests treat as signed in.
     */
    private static SharedPreferences account(Context context) {
        return context.getSharedPreferences("v_choice", Context.MODE_PRIVATE);
    }

    /**
     * Takes the options menu as a parameter because each activity keeps it in a differently named
     * field (optionsMenu, menu).
     */
    private static void signOut(Activity menu, Menu items) {
        shadowOf(menu).clickMenuItem(R.id.sign_out);
        // The positive button confirms the sign-out; press also idles the main looper so anything
        // the click posts has run before the checks.
        HomeTest.press(DialogInterface.BUTTON_POSITIVE);
        // Both values are concatenated, so the check passes only when both are stored as empty
        // strings: a removed key reads as null and would give "nullnull".
        assertEquals("", account(menu).getString("username", null) + account(menu).getString("password", null));
        assertEquals("Logout success", ShadowToast.getTextOfLatestToast());
        // After sign-out the menu must offer Sign in again.
        assertTrue(items.findItem(R.id.sign_in).isVisible());
    }

    @Test
    public void landMenuGatesItsCardsOnSignInAndSignsOut() {
        ActivityController<MenuoflandActivity> controller = Robolectric.buildActivity(MenuoflandActivity.class).setup();
        // The progress bar must already be hidden once the 3 s block has passed.
        MenuoflandActivity menu = opened(controller);
        assertEquals(View.GONE, menu.progressBar.getVisibility());
        menu.findViewById(R.id.mapver_btn).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what was started since the last one.
        Intent signIn = next(menu);
        assertEquals(SignInActivity.class.getName(), screen(signIn));
        // The sign-in screen is told which screen to open once sign-in succeeds.
        assertEquals(LiteWebHomeActivity.class.getName(), signIn.getStringExtra("DATA_EXTRA_NEXT_DESTINATION"));

        // commit writes synchronously, so the values are in place before the resume below.
        account(menu).edit().putString("username", "9800000001").putString("password", "Bhumi@2024").commit();
        // The signed-in state is only picked up again on resume, so the same card now goes
        // straight to its screen.
        controller.pause().resume();
        menu.findViewById(R.id.mapver_btn).performClick();
        Intent portal = next(menu);
        assertEquals(LiteWebHomeActivity.class.getName(), screen(portal));
        // 0 is the default, so a missing extra fails the check rather than passing by chance.
        assertEquals(2, portal.getIntExtra("call_type", 0));
        menu.findViewById(R.id.citizen_service_btn).performClick();
        assertEquals(Lite_Citizen_service.class.getName(), screen(next(menu)));
        signOut(menu, menu.optionsMenu);
        controller.destroy();
    }

    @Test
    public void mouzaMenuListsAllOrGatesTheMapAndSignsOut() {
        ActivityController<MouzaRelatedMenu> controller = Robolectric.buildActivity(MouzaRelatedMenu.class).setup();
        MouzaRelatedMenu menu = opened(controller);
        // The all-mouza list opens without sign-in.
        menu.findViewById(R.id.mouzalistall_btn).performClick();
        Intent list = next(menu);
        assertEquals(LiteWebHomeActivity.class.getName(), screen(list));
        assertEquals(4, list.getIntExtra("call_type", 0));
        menu.findViewById(R.id.mouzamap_btn).performClick();
        // Signed out, the map card sends the user to sign-in, carrying the map dashboard as the
        // next destination.
        assertEquals(Lite_Mouza_map_dashboard.class.getName(), next(menu).getStringExtra("DATA_EXTRA_NEXT_DESTINATION"));

        account(menu).edit().putString("username", "9800000001").putString("password", "Bhumi@2024").commit();
        controller.pause().resume();
        menu.findViewById(R.id.mouzamap_btn).performClick();
        assertEquals(Lite_Mouza_map_dashboard.class.getName(), screen(next(menu)));
        signOut(menu, menu.menu);
        controller.destroy();
    }

    @Test
    public void promoSliderShowsTheServerItemsAndATapOpensItsLink() {
        JsonObject slider = new JsonObject();
        // Each row holds the card key, title and link; the key also names the card's image on the
        // local server.
        String[][] items = {{"-Nb", "Pay land tax online", "https://tax.example/pay"}, {"-Na", "Mutation camp", "https://camp.example/2"}};
        for (String[] item : items) {
            JsonObject card = new JsonObject();
            card.addProperty("title", item[1]);
            card.addProperty("image", host.server.url() + "/img/" + item[0] + ".png");
            card.addProperty("url", item[2]);
            card.addProperty("openType", "internal");
            slider.add(item[0], card);
        }
        // Two cards under "slider" in the server's "rtdb" section.
        host.server.section("rtdb").add("slider", slider);
        // Points the screen at the local server before the activity is built, because the slider
        // is loaded during setup.
        LocalHost.settings().edit().putString("rtdb_host", host.server.url()).commit();

        ActivityController<MenuoflandActivity> controller = Robolectric.buildActivity(MenuoflandActivity.class).setup();
        MenuoflandActivity menu = controller.get();
        ViewPager2 pager = menu.findViewById(R.id.viewPager);
        // The slider adapter is filled only after the server answers, so the test pumps until it
        // holds both cards.
        LocalHost.pump(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        // One dot per card: two cards give two dots.
        assertEquals(2, ((LinearLayout) menu.findViewById(R.id.dots_indicator)).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView title = pager.findViewById(R.id.slider_title);
        // The title read is "Mutation camp", whose card was added second.
        assertEquals("Mutation camp", title.getText().toString());
        ((View) title.getParent()).performClick();
        Intent browser = next(menu);
        // An "internal" openType opens the card link in the in-app browser with the link in the
        // "url" extra.
        assertEquals(Wb_View_Fbase.class.getName(), screen(browser));
        assertEquals("https://camp.example/2", browser.getStringExtra("url"));
        controller.destroy();
    }

    @Test
    public void notificationPermissionGrantedShowsItAndKeepsIt() {
        ActivityController<MenuoflandActivity> controller = Robolectric.buildActivity(MenuoflandActivity.class).setup();
        MenuoflandActivity menu = controller.get();
        // The permission is requested during setup, so the last recorded request is the one to
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, request.requestedPermissions);
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notification Permission Granted", ShadowToast.getTextOfLatestToast());
        // The grant is also kept on the activity, not only shown in the toast.
        assertTrue(menu.notificationPermissionGranted);
        controller.destroy();
    }
}
