package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Spinner;
import app.handlers.JsBridge;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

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
    }

    @Test
    public void mouzaMapWithAWrongSavedPasswordClearsTheCredentials() {
        SharedPreferences choice = credentials("9800000001", "Wrong@2024");
        mouzaDashboard();
        LocalHost.pump(() -> !choice.contains("userId") && !choice.contains("password"));
    }
}
