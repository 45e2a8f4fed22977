/*
 * Walks the case status screen reached from the home screen's mutation card, with the local
 * server's "lite" section answering the searches. caseHome and caseStatus build each screen from
 * the intent the one before it started, choosing the Bhaluka mouza through the picker helper
 * shared with LiteRecordsTest. The tests check the request fields each search sends, the rows
 * shown, the field errors for short input, saving the hearing notice as a PDF offered through a
 * chooser, the storage request below API 30, and rebinding a reused row.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.alertText;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.lastLiteRequest;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.pickBhaluka;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.pressPositive;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.row;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.started;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LiteRecordsTest.text;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.cases.CaseRecord;
import app.dialog.MultiTypeAdapter;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseStatusDetail;

/** Case (mutation) status from the home screen's mutation card, answered by the local server. */
@RunWith(RobolectricTestRunner.class)
public class LiteCaseStatusTest {

    /**
     * The local server that answers the case searches and stores the notice.
     */
    @Rule public LocalHost host = new LocalHost();

    @Before
    public void connect() {
        // Runs before every test, since each search goes over the network to the local server.
        LocalHost.networks(true);
    }

    /** Home screen → its mutation card. */
    private static CaseHomeActivity caseHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's start-up work finish before the card is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mutation_menu_btn).performClick();
        return Robolectric.buildActivity(CaseHomeActivity.class, started(main)).setup().get();
    }

    /** The case status card, Bhaluka in the picker, and the case status screen it opens. */
    private static CaseStatusDetail caseStatus(CaseHomeActivity home) {
        home.findViewById(R.id.case_status_view).performClick();
        // The picker opened by the card gets Bhaluka chosen and confirmed.
        pickBhaluka();
        return Robolectric.buildActivity(CaseStatusDetail.class, started(home)).setup().get();
    }

    private static void search(CaseStatusDetail detail) {
        detail.findViewById(R.id.btn_case_dtl).performClick();
        // A search is done when the main progress bar is hidden again.
        LocalHost.pump(() -> detail.mainProgressBar.getVisibility() == View.GONE);
    }

    @Test
    public void caseStatusLocationOpensTheCaseScreenOfTheMouza() {
        CaseHomeActivity home = caseHome();
        home.findViewById(R.id.case_status_view).performClick();
        // Confirming the picker with nothing chosen only shows the district toast and opens no
        // screen.
        pressPositive();
        assertEquals(home.getString(R.string.select_district), ShadowToast.getTextOfLatestToast());

        CaseStatusDetail detail = caseStatus(home);
        // The mouza's code is filled in for the search.
        assertEquals("1305012", detail.idnStatusView.getText().toString());
        assertEquals("Bhaluka", detail.mouzaView.getText().toString());
        // The home screen shows the picked location as district, block and mouza joined by "->".
        assertEquals("Nadia->Krishnanagar-I->Bhaluka", home.locationView.getText().toString());
    }

    @Test
    public void hearingStatusByCaseNoAndByDeedNoAndYear() {
        CaseStatusDetail detail = caseStatus(caseHome());
        detail.caseNoView.setText("1234/2023");
        search(detail);
        // A case number search sends "1234/2023" as "1234_2023", the mouza code as the year field,
        // and type C.
        for (String field : new String[] {"deednoCaseno1=1234_2023", "deedyrIdn1=1305012", "type1=C"}) {
            assertTrue(lastLiteRequest(host).contains(field));
        }
        View found = row(detail.detailList, 0);
        assertEquals("Ratan Mondal", text(found, R.id.applicant_name));
        assertEquals("BL&LRO OFFICE,KRISHNANAGAR-I", text(found, R.id.hearing_venue));

        // Switching to deed search sends type D with the deed number and year.
        detail.findViewById(R.id.rdo_deed).performClick();
        detail.deedNoView.setText("I-130500812");
        detail.deedYearView.setText("2024");
        search(detail);
        assertTrue(lastLiteRequest(host).contains("type1=D"));
        found = row(detail.detailList, 0);
        assertEquals("877/2024", text(found, R.id.case_No));
        // The row found by deed number has no notice to view.
        assertEquals(View.GONE, found.findViewById(R.id.dwn_view_notice).getVisibility());
    }

    @Test
    public void hearingNoticeIsSavedAndOfferedToAViewer() throws Exception {
        CaseStatusDetail detail = caseStatus(caseHome());
        detail.caseNoView.setText("1234/2023");
        search(detail);
        row(detail.detailList, 0).findViewById(R.id.dwn_view_pdf).performClick();
        // An array so the lambda below can store the intent it finds.
        Intent[] chooser = new Intent[1];
        // The chooser is started only after the notice is downloaded and written.
        LocalHost.pump(() -> (chooser[0] = started(detail)) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals("application/pdf", ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        String stored = host.server.section("lite").getAsJsonObject("cases").getAsJsonObject("1234/2023").get("notice").getAsString();
        File saved = new File(detail.getFilesDir(), "PDF/1234_2023.pdf");
        // The saved file holds exactly the bytes of the notice the server stored in Base64.
        assertArrayEquals(Base64.getDecoder().decode(stored), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void belowApi30TheNoticeTapOnlyAsksForStorageUntilItIsGranted() {
        CaseStatusDetail detail = caseStatus(caseHome());
        detail.caseNoView.setText("1234/2023");
        search(detail);
        int sdk = Build.VERSION.SDK_INT;
        // API 29 takes the path that needs WRITE_EXTERNAL_STORAGE; the previous value is restored
        // in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            row(detail.detailList, 0).findViewById(R.id.dwn_view_pdf).performClick();
            LocalHost.pump(() -> shadowOf(detail).getLastRequestedPermission() != null);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
            // Until storage is granted, nothing is written to external storage.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "PDF/1234_2023.pdf").exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aRecycledRowOfAnotherJudgementCodeHidesTheNotice() {
        CaseStatusDetail detail = caseStatus(caseHome());
        // Two records that differ only in their judgement code, so binding the same holder to both
        // shows what rebinding must reset.
        MultiTypeAdapter adapter = new MultiTypeAdapter(detail, Arrays.asList(
                new CaseRecord("1/2023", "", "", "", "", "", "", "03"),
                new CaseRecord("2/2023", "", "", "", "", "", "", "01")), 1);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(detail.detailList, 0);
        adapter.bindViewHolder(holder, 0);
        // The holder is bound first to the "03" record, then to the "01" one, as a recycled row
        // would be.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dwn_view_notice).getVisibility());
        // The rebound row has no notice to view and no tap action left from the earlier record.
        assertFalse(holder.itemView.findViewById(R.id.dwn_view_pdf).hasOnClickListeners());
    }

    @Test
    public void emptyOrShortNumbersShowTheFieldErrorAndAnUnknownCaseTheServerMessage() {
        CaseStatusDetail detail = caseStatus(caseHome());
        detail.findViewById(R.id.btn_case_dtl).performClick();
        // An empty case number is rejected before any request.
        assertEquals(detail.getString(R.string.err_msg_caseNo), ShadowToast.getTextOfLatestToast());
        detail.caseNoView.setText("9/2020");
        search(detail);
        // An unknown case reaches the server, and its message is shown in an alert.
        assertEquals("No record found", alertText());

        detail.findViewById(R.id.rdo_deed).performClick();
        // "I-1308" is too short for a deed number.
        detail.deedNoView.setText("I-1308");
        detail.findViewById(R.id.btn_case_dtl).performClick();
        assertEquals(detail.getString(R.string.err_msg_deedNo), ShadowToast.getTextOfLatestToast());
        detail.deedNoView.setText("I-130500812");
        // A two-digit year is rejected even with a valid deed number.
        detail.deedYearView.setText("24");
        detail.findViewById(R.id.btn_case_dtl).performClick();
        assertEquals(detail.getString(R.string.err_msg_deedYr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromTheCaseScreenAndExitFromCaseHome() {
        CaseHomeActivity home = caseHome();
        CaseStatusDetail detail = caseStatus(home);
        // Back on the case screen finishes it at once, without a dialog.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());

        Toolbar bar = home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is the ImageButton among its children.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // Confirming the exit dialog finishes the case home screen.
        pressPositive();
        assertTrue(home.isFinishing());
    }
}
