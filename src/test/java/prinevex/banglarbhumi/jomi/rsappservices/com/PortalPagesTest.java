/*
 * Loads the app's bundled HTML pages from src/main/assets into HtmlUnit and checks what their
 * scripts produce. The mouza list page gets its data straight from the test. The plot map page
 * gets a point layer and a map text fetched from the rule's server. Those two requests only follow
 * a salt request, a login and a plot look-up, all sent by one HttpClient that keeps the session
 * cookies. The WebClient is closed after each test.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.File;
import java.math.BigInteger;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bundled pages' scripts, run in HtmlUnit: the mouza list page and the plot map page on the portal's texts. Under
 * Robolectric only because HtmlUnit's script engine looks for Android's Build class, which the test class path holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalPagesTest {

    @Rule
    public LocalHost host = new LocalHost();

    /**
     * The CookieManager keeps cookies between posts, so the login's session carries into the later
     * requests.
     */
    private final HttpClient portal = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private final WebClient browser = new WebClient();

    @After
    public void close() {
        browser.close();
    }

    /**
     * Posts the form text to a path under /BanglarBhumi/ on the rule's server and returns the
     * reply body.
     */
    private String post(String action, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(host.server.url() + "/BanglarBhumi/" + action))
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return portal.send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String md5(String text) throws Exception {
        // signum 1 keeps the digest positive, and %032x pads it back to 32 hex digits, since
        // BigInteger drops leading zeros.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    private HtmlPage page(String asset) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // folder.
        return browser.getPage(new File("src/main/assets/" + asset).toURI().toURL());
    }

    @Test
    public void mouzaListShowsItsEntries() throws Exception {
        HtmlPage list = page("mouza_list.html");
        list.executeJavaScript("myfun('[012]ভালুকা, [020]দোগাছি', '[13]নদিয়া', '[05]কৃষ্ণনগর-১')");
        String shown = list.getElementById("list").asNormalizedText();
        // Each entry becomes a row of running number, code and name, e.g. the second entry as 2,
        // 020 and its name.
        assertTrue(shown, shown.contains("1\t012\tভালুকা") && shown.contains("2\t020\tদোগাছি"));
        // The place line shows district and block without their bracketed codes.
        assertEquals("District: নদিয়া, Block: কৃষ্ণনগর-১", list.getElementById("place").asNormalizedText());
    }

    @Test
    public void plotMapShowsThePlotNumbersOfTheServersTexts() throws Exception {
        // The salt comes from the saltHashtext field of the menu action's reply.
        String salt = JsonParser.parseString(post("putTargetMenuActionName.action", "message=KnowYourProperty&ajax=true"))
                .getAsJsonObject().get("saltHashtext").getAsString();
        // The password is sent as md5(md5(password) + salt), with the salt itself sent along.
        post("login.action", "username=" + URLEncoder.encode("RGxycyMxMjM=OTgwMDAwMDAwMQ==", StandardCharsets.UTF_8)
                + "&password=" + md5(md5("Bhumi@2024") + salt) + "&saltHashtext=" + salt);
        // The plot look-up for plot 101 comes before the two map requests.
        post("plotDetailsAction_LandInfo.action", "lstDistrictCode1=13&lstBlockCode1=07_NEW&lstMouzaList=031&txtPlotNo=101&txtBataPlotNo=");
        String layer = post("plotClassificationPointLayer", "lstDistrictCode1=05&ajax=true");
        String map = post("populatePlotMapInWebSide", "lstDistrictCode1=05&ajax=true");
        HtmlPage page = page("index.html");
        Gson gson = new Gson();
        // Gson turns each text into a quoted, escaped string literal, so both pass into plotMap2
        // unchanged.
        page.executeJavaScript("plotMap2(" + gson.toJson(layer) + ", " + gson.toJson(map) + ", '101')");
        String svg = String.valueOf(page.executeJavaScript("document.getElementById('svgDiv').innerHTML").getJavaScriptResult());
        // The SVG follows two newlines and has no line break of its own.
        assertTrue(svg, svg.startsWith("\n\n<svg") && !svg.substring(2).contains("\n"));
        // Splitting on "<polygon" gives one more piece than there are matches, so this means three
        // polygons.
        assertEquals(3, svg.split("<polygon").length - 1);
        assertTrue(svg, svg.contains(">101<") && svg.contains(">102<") && svg.contains(">103<"));
    }
}
