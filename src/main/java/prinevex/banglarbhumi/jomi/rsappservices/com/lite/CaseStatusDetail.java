/*
 * Looks up hearing details either by case number together with the IDN passed in, or by deed
 * number and deed year, and sends the query as a Volley request. onCreate shows the "idn" and
 * "mouza" Intent extras, sets up banner and interstitial ads, the result list and the listeners.
 * The radio group forwards changes to CaseTypeChangeListener, which receives this activity, while
 * onClick reads caseType to choose which fields to check. When the checks pass, onClick calls
 * fetchHearingDetails, which shows the progress bar and queues a LandRecordRequest. That request
 * routes both its success and error callbacks to CaseStatusResponseListener.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.ads.BottomBannerAdController;
import app.ads.LiteInterstitialAd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CaseStatusResponseListener;
import app.dialogs.CaseTypeChangeListener;
import app.dialogs.LandRecordRequest;
import app.settings.AppPreferences;

import com.android.volley.toolbox.Volley;

import app.dialog.ScreenButtonListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.callbacks.DispatchHandler;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class CaseStatusDetail extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultTab = 0;
    public String language = "";
    /**
     * "C" selects the case-number path in onClick; any other value takes the deed path.
     */
    public String caseType = "C";
    public RecyclerView detailList;
    public SharedPreferences prefs;
    public ProgressBar mainProgressBar;

    public BottomBannerAdController bannerAdManager;
    public LiteInterstitialAd interstitialManager;


    public RelativeLayout backgroundLayout;
    public TextView idnStatusView;
    public TextView mouzaView;

    /**
     * Raw list that is replaced with a new empty list on every button click.
     */
    public ArrayList entries;
    public LinearLayout caseWiseLayout;
    public LinearLayout deedWiseLayout;
    public LinearLayout caseDisplayLayout;
    public TextView caseNoView;
    public TextView deedNoView;
    public TextView deedYearView;

    /**
     * The meaning of the first two arguments depends on type. The case path sends the case number
     * and IDN, and the deed path sends the deed number and year. Nothing in this method hides the
     * progress bar it shows.
     */
    public final void fetchHearingDetails(
            String deedOrCaseNo,
            String deedYearOrIdn,
            String type) {

        mainProgressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> urlParams = new HashMap<>();

        urlParams.put("deednoCaseno1", deedOrCaseNo);
        urlParams.put("deedyrIdn1", deedYearOrIdn);
        urlParams.put("type1", type);
        urlParams.put("reqFrom", "14");
        urlParams.put("password", "RGxcalAoGjA=IE3eilxaQoIeio4HXFa1fJADbJiKIFB6P0xYOE9AI1uKgg32");
        urlParams.put("signature", "1.2.840.113549.1.1.11");
        // Each call builds a new queue and clears its disk cache. Together with
        // setShouldCache(false) below, this keeps a lookup from being answered by a stored
        // response.
        RequestQueue
                instance = Volley.newRequestQueue(getApplicationContext());
        ((DiskBasedCache) instance.getCache()).clear();

        // The endpoint comes from AppPreferences.getLiteUrl, which is given a fixed fallback.
        // Separate CaseStatusResponseListener instances handle the response and the error.
        Request request = new LandRecordRequest(
                this,
                new AppPreferences(this, 1).getLiteUrl("http://164.100.199.166/mobileService/service/HearingDetailsWebServiceMobileService"),
                new CaseStatusResponseListener(this),
                new CaseStatusResponseListener(this),
                urlParams,
                0
        );
        request.setShouldCache(false);
        instance.add(request);
    }


    /**
     * Skips the dialog while the activity is finishing, because showing a dialog on a window that
     * is being torn down can fail.
     */
    public final void showAlert(String message) {
        if(!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.lite_custome_alert_ok, null);
            ((TextView)dialogView.findViewById(R.id.alert_text)).setText(message);
            builder.setView(dialogView);
            Dialog alertDialog = builder.create();
            alertDialog.show();
            // The OK button is looked up on the inflated view, and ScreenButtonListener receives
            // the dialog it belongs to.
            dialogView.findViewById(R.id.btn_dialog).setOnClickListener(new ScreenButtonListener(alertDialog,7));

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_status_detail);

        bannerAdManager = new BottomBannerAdController(this);
        bannerAdManager.loadBanner();

        interstitialManager = new LiteInterstitialAd(this);
        // The interstitial's callback is a DispatchHandler bound to this activity.
        interstitialManager.callback = new DispatchHandler(this, 17);

        mainProgressBar = findViewById(R.id.progressBar);
        mainProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.MULTIPLY);
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        entries = new ArrayList<>();
        backgroundLayout = findViewById(R.id.background_img);
        idnStatusView = findViewById(R.id.idnstatus);
        mouzaView = findViewById(R.id.mouza);
        caseNoView = findViewById(R.id.case_no);
        deedNoView = findViewById(R.id.deed_no);
        deedYearView = findViewById(R.id.deed_yr);
        detailList = findViewById(R.id.recyclerViewCaseDetail);
        detailList.setHasFixedSize(true);
        // A vertical LinearLayoutManager lays out the detail rows.
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(CaseStatusDetail.this);
        detailList.setLayoutManager(lManager);
        language = Locale.getDefault().getLanguage();
        // The device locale is used unless a "Language" preference exists. All three branches
        // below set the same background.
        if (prefs.contains("Language")) {
            language = prefs.getString("Language", "");
        }

        if (language.equalsIgnoreCase("en")) {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        } else if (language.equalsIgnoreCase("bn")) {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        }
        Intent in = getIntent();
        String idnStatus = in.getStringExtra("idn");
        String mouza = in.getStringExtra("mouza");

        idnStatusView.setText(idnStatus);
        mouzaView.setText(mouza);

        caseWiseLayout = findViewById(R.id.case_wise);
        deedWiseLayout = findViewById(R.id.deed_wise);
        caseDisplayLayout = findViewById(R.id.case_display);

        Button btn_dtl_info = findViewById(R.id.btn_case_dtl);
        btn_dtl_info.setOnClickListener(this);

        RadioGroup selectCaseRadioGroup = (RadioGroup) findViewById(R.id.case_rdo);
        selectCaseRadioGroup.setOnCheckedChangeListener(new CaseTypeChangeListener(this));

    }

    /**
     * Clearing the full-screen callback leaves the interstitial without the callback built against
     * this activity once it is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAdManager != null) {
            bannerAdManager.destroyAd();
        }

        if (interstitialManager != null && interstitialManager.interstitialAd != null) {
            interstitialManager.interstitialAd.setFullScreenContentCallback(null);
        }

    }

    /**
     * The banner is paused before the superclass call and resumed before super.onResume.
     */
    @Override
    public final void onPause() {
        if (bannerAdManager != null) {
            bannerAdManager.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (bannerAdManager != null) {
            bannerAdManager.resumeAd();
        }
        super.onResume();
    }

    /**
     * showAd is called and the activity finishes immediately afterwards, whether or not an ad was
     * shown.
     */
    @Override
    public final void onBackPressed() {
        // Show interstitial before finishing activity
        interstitialManager.showAd(this);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Show interstitial when toolbar back arrow is pressed
            interstitialManager.showAd(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // Hides the keyboard from the clicked view's window before validating input.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        entries = new ArrayList();
        String caseNo;
        String deedNo;
        String idnStatus;
        String deedYr;
        boolean caseNoEmpty;
        boolean deedNoEmpty;
        if (caseType.equalsIgnoreCase("C")) {
            // Slashes are sent as underscores, so "123/2020" becomes "123_2020". The empty check
            // trims the input, but the value sent is not trimmed.
            caseNo = String.valueOf(caseNoView.getText()).replace("/", "_");
            idnStatus = String.valueOf(idnStatusView.getText());
            caseNoEmpty = (caseNoView.getText().toString().trim()).isEmpty();
            if (!caseNoEmpty) {
                fetchHearingDetails(
                        caseNo,
                        idnStatus,
                        caseType
                );
            } else {

                Toast.makeText(this, R.string.err_msg_caseNo, Toast.LENGTH_LONG).show();

            }
        } else {
            // Deed path checks: the trimmed deed number must have at least 10 characters, so
            // "12345" shows err_msg_deedNo. The trimmed year needs at least 4, so "98" shows
            // err_msg_deedYr. Values are sent untrimmed and without slash replacement.
            deedNo = String.valueOf(deedNoView.getText());
            deedYr = String.valueOf(deedYearView.getText());
            deedNoEmpty = (deedNoView.getText().toString().trim()).isEmpty();


            if (deedNoEmpty) {
                Toast.makeText(this, R.string.err_msg_deedNo, Toast.LENGTH_LONG).show();
            } else if (deedNoView.getText().toString().trim().length() < 10) {

                Toast.makeText(this, R.string.err_msg_deedNo, Toast.LENGTH_LONG).show();

            } else if (deedYearView.getText().toString().trim().isEmpty() || deedYearView.getText().toString().trim().length() < 4) {

                Toast.makeText(this, R.string.err_msg_deedYr, Toast.LENGTH_LONG).show();
            } else {
                fetchHearingDetails(
                        deedNo,
                        deedYr,
                        caseType
                );
            }
        }
    }

}
