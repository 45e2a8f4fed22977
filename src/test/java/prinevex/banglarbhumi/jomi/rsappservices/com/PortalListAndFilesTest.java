/*
 * Drives the portal screens under Robolectric through PortalScreens.open, which starts the screen
 * behind a button, and select, which picks a spinner entry by a code such as "[13]". The first
 * test checks the mouza list of a chosen district and block, handed to the bundled mouza_list.html
 * page. The second shows that a start without the bundled database reports the error and leaves no
 * database file. The third covers the saved-files screen: it lists, opens, shares, filters and
 * deletes PDFs written into the app's files folder.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.open;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.select;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

/** The mouza list of a block (mouza menu) and the saved files (home). */
@RunWith(RobolectricTestRunner.class)
public class PortalListAndFilesTest {

    @Test
    public void mouzaListOfABlockShowsItsEntries() throws Exception {
        LocalHost.networks(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home, then the mouza menu, then its list button, to reach the search screen.
        LiteWebHomeActivity search = open(open(home, R.id.mouza_related_menu_btn), R.id.mouzalistall_btn);
        select(search.districtSpinner, "[13]");
        select(search.blockSpinner, "[05]");
        Lite_Lawactivity list = open(search, R.id.submit);
        // The list screen gets the block's mouzas as one comma-separated string of [code]name
        // entries.
        assertEquals("[012]ভালুকা, [020]দোগাছি", list.getIntent().getStringExtra("mouza_list"));
        ShadowWebView web = shadowOf(list.webView);
        assertEquals("file:///android_asset/mouza_list.html", web.getLastLoadedUrl());
        // Robolectric's WebView runs no page, so onPageFinished is called by hand; it is this
        // callback that sends the list to the page.
        web.getWebViewClient().onPageFinished(list.webView, web.getLastLoadedUrl());
        // The list, district and block go to the page's myfun as three quoted strings.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().matches("javascript:myfun\\('\\[012\\].*, \\[020\\].*','\\[13\\].*','\\[05\\].*'\\)"));
    }

    /** The screen (with its declared theme) in a build whose bundled database is missing: opening the asset fails. */
    public static class WithoutDatabaseAsset extends LiteWebHomeActivity {
        /**
         * The system resources' assets hold none of the app's files, so opening the bundled
         * database fails with FileNotFoundException.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }

        /**
         * The screen's own theme is applied whatever theme id is passed.
         */
        @Override
        public void setTheme(int theme) {
            super.setTheme(R.style.AppTheme_NoActionBar);
        }
    }

    @Test
    public void aFailedDatabaseCopyLeavesNoFileForTheNextStart() {
        Intent mouzaList = new Intent(RuntimeEnvironment.getApplication(), WithoutDatabaseAsset.class).putExtra("call_type", 4);
        LiteWebHomeActivity search = Robolectric.buildActivity(WithoutDatabaseAsset.class, mouzaList).setup().get();
        // The toast shows the exception from the failed copy.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        // lite.db must not exist after the failure, so the next start copies the database again.
        assertFalse(search.getDatabasePath("lite.db").exists());
    }

    @Test
    public void savedFilesListOpenShareDeleteFilter() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both files start with a PDF header; khatian's name shows as number 7/3 with a Khatian
        // label, as the asserts below check.
        File khatian = new File(home.getFilesDir(), "Nadia_Ranaghat-I_Anulia_7_3_2.pdf");
        File plot = new File(home.getFilesDir(), "Nadia_Ranaghat-I_Anulia_101_1.pdf");
        Files.write(khatian.toPath(), "%PDF-1.4".getBytes());
        Files.write(plot.toPath(), "%PDF-1.4".getBytes());
        SavedFiles files = open(home, R.id.savedfiles_btn);
        assertEquals(2, files.recyclerView.getAdapter().getItemCount());
        // Rows are found by the file's index in fileNames, so the test does not depend on the list
        // order.
        int khatianRow = files.fileNames.indexOf(khatian.getName());
        View row = files.recyclerView.getLayoutManager().findViewByPosition(khatianRow);
        assertEquals("7/3", ((TextView) row.findViewById(R.id.plot_no)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.plot_name)).getText().toString().startsWith("Khatian"));

        row.findViewById(R.id.pdfview).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        row.findViewById(R.id.share_element).performClick();
        Intent share = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Open and share hand out the same Uri: the view intent's data is the share intent's
        // stream.
        assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        ((EditText) files.findViewById(R.id.search)).setText("101");
        // Filtering on "101" leaves only the plot file.
        assertEquals(1, files.recyclerView.getAdapter().getItemCount());
        ((EditText) files.findViewById(R.id.search)).setText("");
        // Lets pending work run so the rows of the cleared filter are laid out again before the
        // khatian row is looked up by its index once more.
        LocalHost.pump(() -> true);
        row = files.recyclerView.getLayoutManager().findViewByPosition(files.fileNames.indexOf(khatian.getName()));
        row.findViewById(R.id.delete_element).performClick();
        assertFalse(khatian.exists());
        // Deleting removes the file from disk and its row from the list.
        assertEquals(1, files.recyclerView.getAdapter().getItemCount());
    }
}
