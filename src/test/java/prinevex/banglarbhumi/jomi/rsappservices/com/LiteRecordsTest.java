/*
 * Drives the land-record screens under Robolectric against the local server that the LocalHost
 * rule starts for each test, with the host settings pointed at it. Most tests reach a detail
 * screen the same way: home() follows the land menu's app version card to HomeActivity, open()
 * clicks a grid tile, pickBhaluka() fills and confirms the location picker, and started() builds
 * whatever that launched. Server replies arrive asynchronously, so each test waits with
 * LocalHost.pump on a visibility or request condition before asserting. lastLiteRequest reads the
 * requests the server recorded.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.DispatchHandler;
import app.dialogs.LogoGridAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.NetworkFailure;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.PlotDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.RsLrDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/** The land-record screens reached from the land menu's app version card, answered by the local server. */
@RunWith(RobolectricTestRunner.class)
public class LiteRecordsTest {

    /**
     * Each test gets a new server loaded from the sample data, so its recorded requests start
     * empty.
     */
    @Rule public LocalHost host = new LocalHost();

    @Before
    public void connect() {
        // Every test starts with the network infos connected. The failure test disconnects them
        // only after home() has built the home screen.
        LocalHost.networks(true);
    }

    /** Home screen → land menu → its app version card. */
    static HomeActivity home() {
        // setup() takes the menu through create, start and resume, so its views exist before the
        // click.
        MenuoflandActivity menu = Robolectric.buildActivity(MenuoflandActivity.class).setup().get();
        menu.findViewById(R.id.appver_btn).performClick();
        // The click only queues an intent. The home screen is built from that intent, with
        // started() skipping any permission-request intents queued before it.
        return Robolectric.buildActivity(HomeActivity.class, started(menu)).setup().get();
    }

    /** In the open picker: Nadia, Krishnanagar-I, Bhaluka, then its positive button (and the 1 s the screens wait). */
    static void pickBhaluka() {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Each pair is a spinner id and the position to select in it. The location test reads the
        // result back as Nadia->Krishnanagar-I->Bhaluka.
        int[][] choices = {{R.id.dcode, 2}, {R.id.bcode, 1}, {R.id.moucode, 1}};
        for (int[] choice : choices) {
            ((Spinner) picker.findViewById(choice[0])).setSelection(choice[1]);
            // Idling runs the work posted by each selection before the next spinner is set, so a
            // spinner filled from the previous choice is set after that work.
            shadowOf(Looper.getMainLooper()).idle();
        }
        pressPositive();
        // Advances the looper clock by 1000 ms, so work the picker's Submit delays also runs,
        // including starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static void pressPositive() {
        // Acts on the most recently shown dialog, so the intended dialog must be the last one
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tile of the home grid, the picker's Submit, and the screen it starts. */
    static <T extends Activity> T open(HomeActivity home, int tile, Class<T> screen) {
        // The tile index serves as both position and id. The tests expect 0 to open OwnerDetails,
        // 1 KhatianDetails and 2 RsLrDetails.
        home.tabGridView.performItemClick(null, tile, tile);
        pickBhaluka();
        Intent started = started(home);
        // Fails with both class names when the tile started another screen, such as NetworkFailure
        // while offline.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The next screen an activity started, past the permission requests. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            // Each call removes the intent from the shadow's queue, so each launch can be read
            // only once.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null && intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first row of the list in the latest dialog (tenants, possessors). */
    static Map<?, ?> firstListed() {
        // Looks the list up in the latest dialog, so the tenant or possessor dialog must be the
        // one just opened.
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.litee_listview);
        // Row 0 is cast to a Map; the tests read its tenant_name or poc_remarks key.
        return (Map<?, ?>) list.getAdapter().getItem(0);
    }

    static String alertText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_text)).getText().toString();
    }

    /** The last request to the land-record web service ("" when none). */
    static String lastLiteRequest(LocalHost host) {
        // Keeps the requests containing /mobileService/ and reduces them to the last one, starting
        // from "". For example, [a, /mobileService/x, b, /mobileService/y] gives the y request,
        // and no matches gives "".
        return host.server.requests.stream().filter(r -> r.contains("/mobileService/")).reduce("", (a, b) -> b);
    }

    private OwnerDetails owner(String khatian) {
        // Builds a new home screen and owner screen on every call, so dialogs from earlier
        // searches stay behind the ones this search opens.
        OwnerDetails owner = open(home(), 0, OwnerDetails.class);
        owner.kt1View.setText(khatian);
        owner.ownerDetailsButton.performClick();
        // The progress bar hides once the reply is handled, found or not. The unknown-khatian test
        // relies on this to reach its alert.
        LocalHost.pump(() -> owner.progressBar.getVisibility() == View.GONE);
        return owner;
    }

    /** A row of a list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder directly gives a bound row without laying out the
        // RecyclerView, so rows off screen can be read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void locationPickerSavesDistrictBlockAndMouza() {
        HomeActivity home = home();
        home.locationView.performClick();
        // Submit with no district chosen must be refused with the select_district toast.
        pressPositive();
        assertEquals(home.getString(R.string.select_district), ShadowToast.getTextOfLatestToast());

        home.locationView.performClick();
        pickBhaluka();
        // The picker stores the chosen location's id under idnKey and shows the names joined by
        // "->".
        assertEquals("1305012", home.preferences.getString("idnKey", ""));
        assertEquals("Nadia->Krishnanagar-I->Bhaluka", home.locationView.getText().toString());
    }

    @Test
    public void knowMyPropertyShowsOwnerAndTenants() {
        OwnerDetails owner = owner("12");
        // With only the first khatian part typed, the request carries kt2=0.
        assertTrue(lastLiteRequest(host).contains("kt2=0"));
        assertEquals("Ratan Mondal", owner.rayatNameView.getText().toString());
        assertEquals("3", owner.rayatTotalPlotView.getText().toString());
        // Areas are shown with four decimals and the Bengali/English unit label.
        assertEquals("0.5850 (একর/Acre)", owner.rayatTotalLandView.getText().toString());
        owner.tenantView.performClick();
        assertEquals("Sukumar Ghosh", firstListed().get("tenant_name"));
    }

    @Test
    public void plotInformationListsKhatiansAndPossessors() {
        KhatianDetails plot = open(home(), 1, KhatianDetails.class);
        plot.firstPartInput.setText("101");
        plot.plotDetailsButton.performClick();
        // The khatian layout becomes visible only after a found plot's reply is bound.
        LocalHost.pump(() -> plot.khatianDisplayLayout.getVisibility() == View.VISIBLE);
        assertEquals("Sali", plot.plotKhClassView.getText().toString());
        assertEquals("0.5000 (একর/Acre)", plot.totalAreaView.getText().toString());
        assertEquals(2, plot.recyclerView.getAdapter().getItemCount());
        View row = row(plot.recyclerView, 0);
        assertEquals("0.3000", text(row, R.id.kh_share_area));
        // The remark button of a khatian row opens the possessors dialog read by firstListed().
        row.findViewById(R.id.kh_remark).performClick();
        assertEquals("Bargadar", firstListed().get("poc_remarks"));
    }

    @Test
    public void khatianPlotScheduleListsItsPlots() {
        OwnerDetails owner = owner("12");
        owner.plotScheduleView.performClick();
        // The plot schedule button starts PlotDetails with the khatian number as kt1; the screen
        // is built from that intent.
        Intent started = shadowOf(owner).getNextStartedActivity();
        assertEquals("12", started.getStringExtra("kt1"));
        PlotDetails plots = Robolectric.buildActivity(PlotDetails.class, started).setup().get();
        LocalHost.pump(() -> plots.plotDisplayLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, plots.recyclerView.getAdapter().getItemCount());
        // Position 2 is the last of the three rows. row() binds it even if it is not laid out.
        View row = row(plots.recyclerView, 2);
        assertEquals("104", text(row, R.id.plot_no));
        assertEquals("0.1650", text(row, R.id.plot_share_area));
    }

    @Test
    public void rsLrConversionGoesBothWays() {
        RsLrDetails rsLr = open(home(), 2, RsLrDetails.class);
        // Each row holds the typed plot, the expected plot on the other side, and a marker the
        // request must contain. In both directions the typed plot is expected in rsPlot and the
        // result in lrPlot.
        String[][] ways = {{"101", "87", "status=RS"}, {"90", "103/1, 104", "status=LR"}};
        int[] radios = {R.id.rdo_lr_rs, R.id.rdo_rs_lr};
        for (int i = 0; i < 2; i++) {
            rsLr.findViewById(radios[i]).performClick();
            rsLr.plotNoView.setText(ways[i][0]);
            rsLr.submitButton.performClick();
            // The same screen is reused for the second direction, so the wait is on the progress
            // bar hiding again.
            LocalHost.pump(() -> rsLr.progressBar.getVisibility() == View.GONE);
            assertTrue(lastLiteRequest(host).contains(ways[i][2]));
            assertEquals(ways[i][0], rsLr.rsPlot.getText().toString());
            assertEquals(ways[i][1], rsLr.lrPlot.getText().toString());
        }
        // After the rdo_rs_lr choice, the label must read the rs_plot string.
        assertEquals(rsLr.getString(R.string.rs_plot), rsLr.labelRsLr.getText().toString());
    }

    @Test
    public void withoutNetworkTheFailureScreenOpensTheSettings() {
        HomeActivity home = home();
        // The networks go down after the home screen exists, so open() lands on NetworkFailure
        // instead of a detail screen.
        LocalHost.networks(false);
        NetworkFailure failure = open(home, 0, NetworkFailure.class);
        failure.findViewById(R.id.internet_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(failure).getNextStartedActivity().getAction());
    }

    @Test
    public void backFromEachScreen() {
        HomeActivity home = home();
        // All three screens open from one home screen; each open() consumes its own start intent.
        Activity[] details = {open(home, 0, OwnerDetails.class), open(home, 1, KhatianDetails.class),
                open(home, 2, RsLrDetails.class)};
        for (Activity detail : details) {
            detail.onBackPressed();
            assertTrue(detail.isFinishing());
            // Back must finish the detail screen and start HomeActivity again.
            assertEquals(HomeActivity.class.getName(), started(detail).getComponent().getClassName());
        }
        home.findViewById(R.id.iv_back).performClick();
        // The home back button asks for confirmation. Its positive button starts the land menu and
        // finishes home.
        pressPositive();
        assertEquals(MenuoflandActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownKhatianOrPlotShowsTheServerMessageAndWebVersionLeaves() {
        owner("99");
        // The server's message for an unknown khatian is shown in the alert dialog.
        assertEquals("No record found", alertText());

        KhatianDetails plot = open(home(), 1, KhatianDetails.class);
        plot.firstPartInput.setText("999");
        plot.plotDetailsButton.performClick();
        LocalHost.pump(() -> plot.progressBar.getVisibility() == View.GONE);
        // The alert is captured here because the web button is looked up on this dialog after
        // alertText() has read it.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No record found", alertText());
        alert.findViewById(R.id.btn_smartsearch_web).performClick();
        Intent started = shadowOf(plot).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing call_type extra fail the check.
        assertEquals(2, started.getIntExtra("call_type", 0));
        assertTrue(plot.isFinishing());
    }

    @Test
    public void emptyOrZeroNumbersShowTheFieldErrorAndLongOnesAreSent() {
        HomeActivity home = home();
        OwnerDetails owner = open(home, 0, OwnerDetails.class);
        KhatianDetails plot = open(home, 1, KhatianDetails.class);
        RsLrDetails rsLr = open(home, 2, RsLrDetails.class);
        TextView[] inputs = {owner.kt1View, plot.firstPartInput, rsLr.plotNoView};
        View[] buttons = {owner.ownerDetailsButton, plot.plotDetailsButton, rsLr.submitButton};
        // The owner screen shows the khatian-number error; the other two show the plot-number
        // error.
        int[] errors = {R.string.error_msg_khatian_no, R.string.error_msg_plotno, R.string.error_msg_plotno};
        for (int i = 0; i < 3; i++) {
            // Empty input gives the field error; "0" gives "Invalid Input".
            buttons[i].performClick();
            assertEquals(home.getString(errors[i]), ShadowToast.getTextOfLatestToast());
            inputs[i].setText("0");
            buttons[i].performClick();
            assertEquals("Invalid Input", ShadowToast.getTextOfLatestToast());
        }
        // None of the six refused clicks reached the web service.
        assertEquals("", lastLiteRequest(host));
        // Numbers too long for an int are sent as typed.
        String[] fields = {"kt1=12345678901", "pt1=12345678902", "pt1=12345678903"};
        for (int i = 0; i < 3; i++) {
            // substring(4) drops the "kt1=" or "pt1=" prefix, leaving eleven digits such as
            // 12345678901, which is more than an int's 2147483647.
            inputs[i].setText(fields[i].substring(4));
            buttons[i].performClick();
            // Copied into a final local so the lambda can capture it.
            String field = fields[i];
            LocalHost.pump(() -> lastLiteRequest(host).contains(field));
        }
    }

    @Test
    public void recycledHomeTileShowsTheLogoOfItsNewPosition() {
        HomeActivity home = home();
        Adapter tiles = home.tabGridView.getAdapter();
        // The tile built for position 0 is passed back as the convertView for position 1, as a
        // recycling grid would do.
        View recycled = tiles.getView(1, tiles.getView(0, null, home.tabGridView), home.tabGridView);
        ImageView logo = recycled.findViewById(R.id.litelogogrid);
        // The recycled tile must carry position 1's logo resource, not the one bound for position
        // 0.
        assertEquals(((LogoGridAdapter) tiles).logoIds[1], shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipeDismissHandlerDismissesTheView() {
        // home() only supplies a context for the bare view.
        View view = new View(home());
        assertTrue(new DispatchHandler(new SwipeDismissBehavior<View>()).dismissView(view));
        // A dismissed view must be left fully transparent.
        assertEquals(0f, view.getAlpha(), 0f);
    }
}
