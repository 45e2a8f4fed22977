/*
 * Looks up khatian and plot records through the land menu's map version, using credentials stored
 * in the v_choice preferences. It then follows the record page's links by calling the page's
 * JavaScript bridge objects off the UI thread, as a tap would, and saves the shown record as a
 * PDF. A page counts as shown once it has reached the record WebView through loadDataWithBaseURL.
 * lookUp sets the record field that web, page, follow and plotMap all read, so every test calls it
 * first, directly or through plotMap. The PrintingWebView shadow is installed for the whole class.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.open;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.select;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.type;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

/**
 * Portal records: khatian and plot look-up from the land menu with the saved credentials (automatic login), the
 * drill-down links (possessors, tenants, plot map) and saving the shown record as PDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintingWebView.class)
public class PortalRecordTest {

    @Rule
    public LocalHost host = new LocalHost();

    /**
     * Set by lookUp; until then web() and page() have no WebView to read.
     */
    private LiteWebMainActivity record;

    /** Home, land menu, map version with saved credentials, Nadia / Ranaghat-I / Anulia, then the number asked. */
    private String lookUp(int option, String number) throws Exception {
        LocalHost.networks(true);
        // The credentials are stored before home is built, so the record screen can log in on its
        // own.
        RuntimeEnvironment.getApplication().getSharedPreferences("v_choice", Context.MODE_PRIVATE).edit()
                .putString("userId", "9800000001").putString("username", "9800000001").putString("password", "Bhumi@2024").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiteWebHomeActivity search = open(open(home, R.id.menuofland_btn), R.id.mapver_btn);
        select(search.districtSpinner, "[13]");
        select(search.blockSpinner, "[07]");
        select(search.mouzaSpinner, "[031]");
        // option is R.id.khatiyan or R.id.plot and tells how the number is read.
        search.findViewById(option).performClick();
        record = open(search, R.id.submit);
        // Waits for the number field to show before typing into it.
        pump(() -> record.editTextContainer.getVisibility() == View.VISIBLE);
        type(record, R.id.first_no, number);
        record.findViewById(R.id.submit).performClick();
        // The record has arrived once the WebView has had any loadDataWithBaseURL call.
        pump(() -> page() != null);
        return page();
    }

    private ShadowWebView web() {
        return shadowOf(record.webView);
    }

    private String page() {
        // null while nothing has been loaded with a base URL.
        return web().getLastLoadDataWithBaseURL() == null ? null : web().getLastLoadDataWithBaseURL().data;
    }

    /** Follows the first link of the page that calls the bridge, as a tap on it would, and waits for the page to show text. */
    private void follow(String bridge, String method, String shows) throws Exception {
        // Captures the arguments of the first bridge.method(...) call in the page, e.g.
        // ldTnt.loadTenant('a','b') gives a','b'; an argument holding ')' would end it early.
        Matcher link = Pattern.compile(bridge + "\\." + method + "\\(([^)]*)\\)").matcher(page());
        assertTrue(bridge + " link", link.find());
        // Quotes are stripped, and limit -1 keeps trailing empty values, so 'x','' gives two
        // values, the second empty.
        String[] values = link.group(1).replace("'", "").split(",", -1);
        Object target = web().getJavascriptInterface(bridge);
        Class<?>[] types = new Class<?>[values.length];
        Arrays.fill(types, String.class);
        // The method is looked up with one String parameter per value.
        onBridgeThread(() -> target.getClass().getMethod(method, types).invoke(target, (Object[]) values));
        // Waits until the page the bridge loads shows the expected text.
        pump(() -> page().contains(shows));
    }

    /** Calls a bridge as a page's script does: on the WebView's bridge thread, not the UI thread. */
    private static void onBridgeThread(Callable<?> call) throws Exception {
        FutureTask<?> task = new FutureTask<>(call);
        new Thread(task).start();
        // get() blocks until the call ends and rethrows its failure wrapped in an
        // ExecutionException.
        task.get();
    }

    /** A plot's record, then its map drawn: the callback that gets #svgDiv's innerHTML back. */
    @SuppressWarnings("unchecked")
    private ValueCallback<String> plotMap() throws Exception {
        String page = lookUp(R.id.plot, "101");
        // The plot record carries an ldMap.loadMap call with two quoted arguments.
        assertTrue(page.contains("Plot No. 101") && page.contains("Sali") && page.contains("ldMap.loadMap("));
        Matcher link = Pattern.compile("ldMap\\.loadMap\\('([^']*)','([^']*)'\\)").matcher(page);
        assertTrue(link.find());
        app.handlers.MapJsBridge map = (app.handlers.MapJsBridge) web().getJavascriptInterface("ldMap");
        onBridgeThread(() -> {
            map.loadMap(link.group(1), link.group(2));
            return null;
        });
        // loadMap makes the WebView load index.html.
        pump(() -> "file:///android_asset/index.html".equals(web().getLastLoadedUrl()));
        // Robolectric runs no page, so onPageFinished is called by hand; it is this call that
        // draws the map.
        web().getWebViewClient().onPageFinished(record.webView, "file:///android_asset/index.html");
        String draw = web().getLastLoadedUrl();
        // The drawing call carries a FeatureCollection text and ends with the plot number '101'.
        assertTrue(draw, draw.startsWith("javascript:plotMap2('") && draw.contains("FeatureCollection") && draw.endsWith("','101');"));
        // The callback given with the last evaluated script; the tests feed it values as the
        // WebView would.
        return (ValueCallback<String>) web().getLastEvaluatedJavascriptCallback();
    }

    @Test
    public void khatianLookUpLogsInAndShowsTheRecordWithItsLinks() throws Exception {
        String page = lookUp(R.id.khatiyan, "12");
        assertTrue(page.contains("Khatian No. 12") && page.contains("Haripada Das") && page.contains("Minati Das"));
        assertTrue(page.contains("ldPsr.loadPoseser(") && page.contains("ldTnt.loadTenant("));
    }

    @Test
    public void aRecordTheServerDoesNotHoldIsSaidSo() throws Exception {
        assertTrue(lookUp(R.id.khatiyan, "999").contains("No record found for khatian 999"));
    }

    @Test
    public void drillDownToTenantsAndPossessors() throws Exception {
        lookUp(R.id.khatiyan, "12");
        follow("ldTnt", "loadTenant", "Gopal Mondal");
        assertTrue(page().contains("Tenants of Haripada Das") && page().contains("Bargadar"));
        follow("ldPsr", "loadPoseser", "Possessors of plot 101");
        assertTrue(page().contains("Haripada Das") && page().contains("Khatian No. 12"));
    }

    // What a WebView returns for #svgDiv's innerHTML: a JSON string, '<' escaped.
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"320\" height=\"234\"><text x=\"95.7\" y=\"174.3\">101</text></svg>";

    private static String innerHtml(String lineBreaks) {
        return "\"" + lineBreaks + SVG.replace("\"", "\\\"").replace("<", "\\u003C") + "\"";
    }

    @Test
    public void plotLookUpThenItsMap() throws Exception {
        plotMap().onReceiveValue(innerHtml("\\n\\n"));
        pump(() -> page().contains("<svg"));
        // The two leading newlines come out as <br><br>, and the SVG's double quotes as single
        // quotes.
        assertTrue(page(), page().contains("<br><br><svg xmlns='http://www.w3.org/2000/svg' width='320' height='234'><text x='95.7' y='174.3'>101</text></svg>"));
    }

    @Test
    public void aMapWithoutLeadingLineBreaksKeepsItsLetters() throws Exception {
        plotMap().onReceiveValue(innerHtml(""));
        pump(() -> page().contains("<svg"));
        // Without leading line breaks the page still puts <br><br> before an intact SVG tag.
        assertTrue(page(), page().contains("<br><br><svg xmlns='http://www.w3.org/2000/svg' width='320' height='234'>"));
    }

    @Test
    public void saveTheShownRecordAsPdf() throws Exception {
        lookUp(R.id.khatiyan, "12");
        record.findViewById(R.id.save).performClick();
        // The name joins the chosen district, block and mouza with khatian number 12 and a final
        // field 2.
        File pdf = new File(record.getFilesDir(), "নদিয়া_রানাঘাট-১_আনুলিয়া_12_2.pdf");
        // Saving finishes later, so the test waits for the file.
        pump(pdf::exists);
        // The saved bytes contain the record's text as UTF-8.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).contains("Haripada Das"));
        assertEquals("Information collected and stored.", ShadowToast.getTextOfLatestToast());
        Intent saved = shadowOf(record).getNextStartedActivity();
        assertEquals(SavedFiles.class.getName(), saved.getComponent().getClassName());
        // The saved-files screen is started with sig set to 1.
        assertEquals(1, saved.getIntExtra("sig", 0));
        // PortalScreens.follow builds the activity the intent names; its list holds the one file
        // just saved.
        SavedFiles files = (SavedFiles) PortalScreens.follow(saved);
        assertEquals(1, files.recyclerView.getAdapter().getItemCount());
    }
}
