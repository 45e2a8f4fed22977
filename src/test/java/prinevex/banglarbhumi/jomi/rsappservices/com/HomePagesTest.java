/*
 * Opens three screens that show pages bundled under assets in a WebView and closes each through
 * Back and its confirm dialog. The area calculator page is also loaded from the source assets
 * folder into HtmlUnit, where its script runs, so the test can fill the length and width inputs
 * and read the result table. After the how-to page, the test also checks which screen its Back
 * starts.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bundled pages: area calculator (its script run by HtmlUnit), measurement info and how-to; Back closes each. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /** Opens the screen, waits for its delayed page load, checks the page and closes the screen through its Back dialog. */
    private static Activity openAndClose(Class<? extends Activity> screen, String page) throws Exception {
        // setup runs create, start and resume, so the screen's page load has been scheduled.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // 1600 ms covers the screen's delay before it loads its page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // ShadowWebView records the URL without rendering it, so the page content is only checked
        // for the calculator through HtmlUnit.
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset throws if the page is not bundled, so this makes the test fail on a
        // missing file.
        activity.getAssets().open(page).close();
        activity.onBackPressed();
        // Confirming the Back dialog must finish the screen.
        HomeTest.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // Returned so a caller can read what Back started, as the how-to test does.
        return activity;
    }

    @Test
    public void areaCalculatorPageComputesTheAreaInLocalUnits() throws Exception {
        openAndClose(AreacalculatorActivity.class, "areacalculator.html");
        try (WebClient browser = new WebClient()) {
            // The same page file as the bundled asset, read from the source tree because HtmlUnit
            // cannot read android_asset URLs.
            HtmlPage page = browser.getPage(new File("src/main/assets/areacalculator.html").toURI().toURL());
            ((HtmlInput) page.getElementById("len")).setValue("10");
            ((HtmlInput) page.getElementById("wid")).setValue("72");
            // Length 10 and width 72 give a 720 square foot rectangle.
            page.getElementById("calcRect").click();
            Map<String, String> area = new HashMap<>();
            // The result table is read into a label-to-value map so the order of its rows does not
            // matter.
            for (HtmlTableRow row : ((HtmlTable) page.getElementById("result")).getRows()) {
                // Labels are cut at " (", so a label such as "Square feet (...)" is stored under
                // "Square feet".
                area.put(row.getCell(0).asNormalizedText().split(" \\(")[0], row.getCell(1).asNormalizedText());
            }
            // The test expects 720 square feet to read as 1 katha and 16 chatak.
            assertEquals("720", area.get("Square feet"));
            assertEquals("1", area.get("Katha"));
            assertEquals("16", area.get("Chatak"));
            ((HtmlInput) page.getElementById("wid")).setValue("");
            // With the width cleared, the page reports the missing input instead of computing.
            page.getElementById("calcRect").click();
            assertEquals("Please enter length and width.", page.getElementById("msg").asNormalizedText());
        }
    }

    @Test
    public void infoAndHowToPagesLoadAndBackClosesThem() throws Exception {
        openAndClose(CalculatorinfoActivity.class, "calculatorinfo.html");
        // The how-to screen is the only one whose Back also starts another screen.
        Activity howTo = openAndClose(HowtouseActivity.class, "howtouse.html");
        // Back on the how-to page returns to the land menu.
        assertEquals(MenuoflandActivity.class.getName(), HomeTest.screen(HomeTest.next(howTo)));
    }
}
