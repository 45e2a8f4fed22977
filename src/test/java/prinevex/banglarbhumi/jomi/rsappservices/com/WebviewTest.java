package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Spinner;
import app.consent.MultiModeWebViewClient;
import app.dialog.ClickHandler;
import app.handlers.JsBridge;
import app.handlers.StringResultCallback;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Print_activity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;

/** The WebView jobs: the page's scripts are answered by the test as the page would answer them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebviewTest.Page.class)
public class WebviewTest {

    @Rule
    public LocalHost host = new LocalHost();

    /** The WebView with every script it is asked to evaluate kept, and findAll counting in the shown page's text. */
    @Implements(WebView.class)
    public static class Page extends PrintingWebView {
        final List<Object[]> scripts = new ArrayList<>();
        final List<String> urls = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            urls.add(url);
            super.loadUrl(url);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(new Object[]{script, callback});
        }

        @Implementation
        protected int findAll(String text) {
            return getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").split(text, -1).length - 1;
        }
    }

    /** Answers the oldest waiting script that contains the given text with a value in the WebView's JSON form. */
    @SuppressWarnings("unchecked")
    static void answer(WebView view, String script, String value) {
        Page page = Shadow.extract(view);
        LocalHost.pump(() -> page.scripts.stream().anyMatch(s -> ((String) s[0]).contains(script)));
        Object[] waiting = page.scripts.stream().filter(s -> ((String) s[0]).contains(script)).findFirst().get();
        page.scripts.remove(waiting);
        ((ValueCallback<String>) waiting[1]).onReceiveValue(JSONObject.quote(value).replace("<", "\\u003C"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first item starting with prefix, after the spinner's earlier changes have been laid out. */
    static void pick(Spinner spinner, String prefix) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).startsWith(prefix)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        fail("no " + prefix);
    }

    /** The next screen of the given class started, waiting for it; other starts on the way are passed over. */
    static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        LocalHost.pump(() -> {
            while ((next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName())) {
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    static SharedPreferences credentials(String user, String password) {
        SharedPreferences choice = RuntimeEnvironment.getApplication().getSharedPreferences("v_choice", 0);
        choice.edit().putString("userId", user).putString("username", user).putString("password", password).commit();
        return choice;
    }

    static Lite_Mouza_map_dashboard mouzaDashboard() {
        MouzaRelatedMenu menu = Robolectric.buildActivity(MouzaRelatedMenu.class).setup().get();
        menu.findViewById(R.id.mouzamap_btn).performClick();
        Lite_Mouza_map_dashboard board = Robolectric.buildActivity(Lite_Mouza_map_dashboard.class,
                started(Lite_Mouza_map_dashboard.class)).setup().get();
        LocalHost.pump(() -> board.scrollView.getVisibility() == View.VISIBLE);
        board.english.performClick();
        pick(board.districtSpinner, "[13]");
        pick(board.blockSpinner, "[05]");
        pick(board.mouzaSpinner, "[012]");
        return board;
    }

    @Test
    public void mouzaMapSheetIsDrawnSearchedAndSaved() throws Exception {
        credentials("9800000001", "Bhumi@2024");
        Lite_Mouza_map_dashboard board = mouzaDashboard();
        LocalHost.pump(() -> board.sheetSpinner.getAdapter() != null && board.sheetSpinner.getAdapter().getCount() == 3);

        // A sheet the portal no longer holds: the generation fails and the dashboard says so.
        host.server.section("mouzamap").getAsJsonObject("1305012").remove("2");
        pick(board.sheetSpinner, "2");
        board.submitButton.performClick();
        LocalHost.pump(() -> "Server Error..! Please try later.".equals(ShadowToast.getTextOfLatestToast()));

        pick(board.sheetSpinner, "1");
        board.submitButton.performClick();
        Lite_Mouzamap map = Robolectric.buildActivity(Lite_Mouzamap.class, started(Lite_Mouzamap.class)).setup().get();
        Page page = Shadow.extract(map.webView);
        assertEquals("file:///android_asset/mouzamap.html", page.getLastLoadedUrl());
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("Android");
        assertTrue(bridge.getMaplayout().contains("{\"plot\":\"102\",\"ring\":[[60,0],[120,0],[120,40],[60,40]]}"));
        page.getWebViewClient().onPageFinished(map.webView, page.getLastLoadedUrl());
        assertEquals("javascript:plotMap();", page.getLastLoadedUrl());

        // The page runs as a browser would, on the texts the bridge holds.
        try (WebClient browser = new WebClient()) {
            HtmlPage html = browser.getPage(new File("src/main/assets/mouzamap.html").toURI().toURL());
            html.executeJavaScript("window.Android = {getMaplayout: function () { return " + JSONObject.quote(bridge.getMaplayout())
                    + "; }, getRemarks: function () { return " + JSONObject.quote(bridge.getRemarks()) + "; }};");
            html.executeJavaScript("plotMap();");
            answer(map.webView, "svgDiv", (String) html.executeJavaScript(
                    "document.getElementById('svgDiv').innerHTML;").getJavaScriptResult());
        }
        LocalHost.pump(() -> map.webView.getVisibility() == View.VISIBLE);
        String shown = page.getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("<br><br><br><svg xmlns='http://www.w3.org/2000/svg' "));
        assertTrue(shown, shown.contains("<polygon points='0,0 60,0 60,40 0,40'"));
        assertTrue(shown, shown.contains(">103</text></svg>"));

        map.firstNoInput.setText("102");
        map.searchButton.performClick();
        assertEquals("Found 1 results !", ShadowToast.getTextOfLatestToast());

        map.saveButton.performClick();
        started(SavedFiles.class);
        String pdf = new String(Files.readAllBytes(new File(map.getFilesDir(), "Nadia_Krishnanagar-I_Bhaluka_mouzamap.pdf").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(">101</text>"));
        // A sheet read back without leading line breaks keeps every letter.
        new StringResultCallback(map, 8).onReceiveValue(JSONObject.quote("<svg id='plan'></svg>"));
        LocalHost.pump(() -> page.getLastLoadDataWithBaseURL().data.contains("<br><br><svg id='plan'></svg>"));
    }

    @Test
    public void mouzaMapWithAWrongSavedPasswordClearsTheCredentials() {
        SharedPreferences choice = credentials("9800000001", "Wrong@2024");
        mouzaDashboard();
        LocalHost.pump(() -> !choice.contains("userId") && !choice.contains("password"));
    }

    /** Opens the portal in a WebView screen and lets the page finish loading; returns the page. */
    static Page portal(WebView view, String home) {
        Page page = Shadow.extract(view);
        assertEquals(home, page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(view, home);
        return page;
    }

    @Test
    public void fastSiteLogsInWithTheSavedUserAndSavesTheShownRecord() throws Exception {
        credentials("9800000001", "Bhumi@2024");
        MenuoflandActivity menu = Robolectric.buildActivity(MenuoflandActivity.class).setup().get();
        menu.findViewById(R.id.fastsearch_website_btn).performClick();
        LiteFastwebsiteActivity site = Robolectric.buildActivity(LiteFastwebsiteActivity.class, started(LiteFastwebsiteActivity.class)).setup().get();
        String home = host.server.url() + "/BanglarBhumi/Home.action";
        Page page = portal(site.webView, home);
        assertTrue(page.urls.contains("javascript:knowYourPropertyPage();"));
        answer(site.webView, "login-modal", "block");
        answer(site.webView, "txtCaptcha", "4 7 1 9");
        assertTrue(page.urls.contains("javascript:(function() {  document.getElementById('username').value=\"9800000001\";})()"));
        assertTrue(page.urls.contains("javascript:(function() {  document.getElementById('txtInput').value=\"4719\";})()"));
        page.getWebViewClient().onPageFinished(site.webView, home); // the page comes back signed in
        assertEquals(View.VISIBLE, site.webView.getVisibility());

        site.fab.performClick();
        answer(site.webView, "khdetails').style", "block");
        answer(site.webView, "khdetails').innerHTML", "\n<table><tr><td>Owner</td><td>Ratan Das</td></tr></table>");
        for (String shown : new String[]{"Bankura", "Bankura-I", "Kenjakura"}) {
            answer(site.webView, "selectedIndex", shown);
        }
        answer(site.webView, "txtPlotNo", "");
        answer(site.webView, "txtKhatian1", "123");
        answer(site.webView, "lstDistrictCode1').value", "04");
        answer(site.webView, "txtKhatian2", "4");
        Intent print = started(Lite_Print_activity.class);
        assertEquals("Bankura_BankuraI_Kenjakura_123_4_2", print.getStringExtra("file_name"));

        Lite_Print_activity printer = Robolectric.buildActivity(Lite_Print_activity.class, print).setup().get();
        Page record = Shadow.extract(printer.webView);
        record.getWebViewClient().onPageFinished(printer.webView, null);
        started(SavedFiles.class);
        String pdf = new String(Files.readAllBytes(new File(printer.getFilesDir(), "Bankura_BankuraI_Kenjakura_123_4_2.pdf").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Kenjakura</b></center></td></tr></table><br><table><tr><td>Owner</td><td>Ratan Das</td>"));
    }

    @Test
    public void manualLoginsOnThePortalPagesAreStored() {
        // Signed in without saving the password, the fast site opens with no saved user: the user signs in on the page itself.
        SharedPreferences choice = RuntimeEnvironment.getApplication().getSharedPreferences("v_choice", 0);
        LiteFastwebsiteActivity site = Robolectric.buildActivity(LiteFastwebsiteActivity.class, new Intent().putExtra("land_type", 1)).setup().get();
        String home = host.server.url() + "/BanglarBhumi/Home.action";
        Page page = portal(site.webView, home);
        answer(site.webView, "login-modal", "block");
        assertEquals(View.VISIBLE, site.loginButton.getVisibility());
        site.loginButton.performClick();
        answer(site.webView, "username').value", "9800000001");
        answer(site.webView, "password').value", "Bhumi@2024");
        answer(site.webView, "login-modal", "none");
        page.getWebViewClient().onPageFinished(site.webView, home);
        assertEquals("9800000001", choice.getString("userId", ""));
        assertEquals("Bhumi@2024", choice.getString("password", ""));

        // Citizen services with a saved password but no user: the same manual login, stored too.
        credentials("", "Bhumi@2024");
        Lite_Citizen_service citizen = Robolectric.buildActivity(Lite_Citizen_service.class).setup().get();
        page = portal(citizen.webView, home);
        answer(citizen.webView, "login-modal", "block");
        citizen.loginButton.performClick();
        answer(citizen.webView, "username').value", "9800000002");
        answer(citizen.webView, "password').value", "Bhumi@2025");
        answer(citizen.webView, "login-modal", "none");
        page.getWebViewClient().onPageFinished(citizen.webView, home);
        assertEquals("9800000002", choice.getString("userId", ""));
        assertEquals("Bhumi@2025", choice.getString("password", ""));
    }

    @Test
    public void citizenServicesLogInAndRunTheCardsTheCodeHolds() {
        credentials("9800000001", "Bhumi@2024");
        MenuoflandActivity menu = Robolectric.buildActivity(MenuoflandActivity.class).setup().get();
        menu.findViewById(R.id.citizen_service_btn).performClick();
        Lite_Citizen_service citizen = Robolectric.buildActivity(Lite_Citizen_service.class, started(Lite_Citizen_service.class)).setup().get();
        String home = host.server.url() + "/BanglarBhumi/Home.action";
        Page page = portal(citizen.webView, home);
        answer(citizen.webView, "login-modal", "block");
        answer(citizen.webView, "txtCaptcha", "5 2 8");
        assertTrue(page.urls.contains("javascript:(function() {  document.getElementById('password').value=\"Bhumi@2024\";})()"));
        assertTrue(page.urls.contains("javascript:(function() {  document.getElementById('txtInput').value=\"528\";})()"));
        page.getWebViewClient().onPageFinished(citizen.webView, home);
        assertEquals(View.VISIBLE, citizen.rootLayout.getVisibility());

        int[] cards = {R.id.warish_status, R.id.mutation_notice, R.id.mute_plot, R.id.grn_search, R.id.reciep_print,
                R.id.mouza_map_req, R.id.mutation_status, R.id.rslr_status, R.id.conv_status, R.id.mouza_map_avail};
        String[] scripts = {"warishStatusPage", "serviceStatusLocWise", "plotKhatianStatusPage", "loadGrnSearch", "Apprec_rep",
                "MouzaMapReqPage"};
        for (int i = 0; i < cards.length; i++) {
            citizen.findViewById(cards[i]).performClick();
            // The last four cards' scripts are hidden in the code: they load nothing.
            assertEquals(i < scripts.length ? "javascript:" + scripts[i] + "();" : "", page.getLastLoadedUrl());
            assertEquals(View.GONE, citizen.rootLayout.getVisibility());
            citizen.onBackPressed();
            assertEquals(View.VISIBLE, citizen.rootLayout.getVisibility());
        }
    }

    @Test
    public void registrationScreensLoadTheirPagesAndTheHubLeads() throws Exception {
        LocalHost.networks(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wbreg_btn).performClick();
        Wbreg_Home hub = Robolectric.buildActivity(Wbreg_Home.class, started(Wbreg_Home.class)).setup().get();
        int[] cards = {R.id.StatusOfDeed, R.id.FeeCalculator, R.id.StatusOfePayment, R.id.MVLand, R.id.MVFlat,
                R.id.IndexSearchByQueryNoDeedNo, R.id.IndexSearchByName, R.id.IndexSearchByProperty};
        for (int card : cards) {
            hub.findViewById(card).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            WebView view = screen.findViewById(R.id.webView);
            Page page = Shadow.extract(view);
            String url = page.getLastLoadedUrl();
            String name = url.substring(url.lastIndexOf('/') + 1).split("\\?")[0];
            assertTrue(url, url.startsWith(host.server.url() + "/mobile/m_"));
            String shown = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shown, shown.contains(host.server.section("wbreg").getAsJsonObject("pages").get(name).getAsString()));
            page.getWebViewClient().onPageStarted(view, url, null);
            assertEquals(View.INVISIBLE, view.getVisibility());
            page.getWebViewClient().onPageFinished(view, url);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.progressBar1).getVisibility());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }

        hub.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent telegram = shadowOf(hub).getNextStartedActivity();
        assertEquals("org.telegram.messenger", telegram.getPackage());
        assertEquals("https://t.me/example_group", telegram.getDataString());
        hub.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void inAppBrowserShowsTheGivenUrlAndTheErrorPageOnALoadError() {
        LocalHost.networks(true);
        String url = host.server.url() + "/mobile/m_mv_land.aspx";
        // A remote-config link on the home screen, opened "internal" (the notification route starts the screen
        // through a task stack, which the host does not record).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ClickHandler("internal", main, url, 1).onClick(null);
        Wb_View_Fbase browser = Robolectric.buildActivity(Wb_View_Fbase.class, started(Wb_View_Fbase.class)).setup().get();
        Page page = Shadow.extract(browser.webView);
        assertEquals(url, page.getLastLoadedUrl());
        // An image of the page that fails leaves the page; the page itself failing shows the error page.
        page.getWebViewClient().onReceivedError(browser.webView, request(host.server.url() + "/mobile/logo.png", false), null);
        assertEquals(url, page.getLastLoadedUrl());
        page.getWebViewClient().onReceivedError(browser.webView, request(url, true), null);
        assertEquals("file:///android_asset/error_page.html", page.getLastLoadedUrl());
        assertEquals(View.GONE, browser.progressBar.getVisibility());

        // A link whose scheme no installed app handles, in the client's external-link mode: a message, no crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(new MultiModeWebViewClient(browser, 17).shouldOverrideUrlLoading(browser.webView, "whatsapp://send?text=hi"));
        assertEquals("Whoops! cannot handle this url.", ShadowToast.getTextOfLatestToast());
    }

    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
