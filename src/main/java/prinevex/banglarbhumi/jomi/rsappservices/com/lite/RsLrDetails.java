/*
 * Screen where the user enters a plot and sub-plot number for a given identifier and mouza, picks
 * a lookup direction with a radio button, and submits the lookup to a remote service. onCreate
 * fills the header from the intent, starts the banner and interstitial ad helpers, and registers
 * the submit button. onClick validates the input, builds the request and queues it, and replies go
 * to a DispatchHandler and an ActivityCallbacks object built with this activity. The lifecycle
 * methods forward pause, resume and destroy to the ad helpers. Back replaces this screen with
 * HomeActivity.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.ads.BottomBannerAdController;
import app.ads.LiteInterstitialAd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.DiskBasedCache;

import app.callbacks.DispatchHandler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.callback.ActivityCallbacks;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Locale;

import com.google.gson.Gson;

import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.LandRecordRequest;
import app.settings.AppPreferences;

import com.android.volley.DefaultRetryPolicy;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class RsLrDetails extends AppCompatActivity implements View.OnClickListener {
    public TextView idnhsText, mouzaText, plotNoView, subPlotView, lrPlot, rsPlot, labelRsLr, labelLrRs;
    public LinearLayout rsDetailsLayout, backgroundLayout;
    public Button submitButton;
    public RadioGroup radioGroup;
    public RadioButton checkedRadio;
    public ProgressBar progressBar;
    public SharedPreferences preferences;

    /**
     * Set to "RS" or "LR" on each submit from the checked radio button and sent as the "status"
     * field.
     */
    public String status = "";
    public String language = "";
    public BottomBannerAdController adManager;
    public LiteInterstitialAd interstitialLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_rs_lr_details);
        // The banner is loaded once here. The same controller is paused, resumed and destroyed in
        // the lifecycle methods below.
        adManager = new BottomBannerAdController(this);
        adManager.loadBanner();
        // The interstitial helper is only created here. onDestroy later detaches its ad's
        // full-screen callback.
        interstitialLoader = new LiteInterstitialAd(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        preferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        idnhsText = findViewById(R.id.idnhs);
        mouzaText = findViewById(R.id.mouza);
        plotNoView = findViewById(R.id.pt1);
        subPlotView = findViewById(R.id.pt2);
        Intent intent = getIntent();
        String idnNo = intent.getStringExtra("idn");
        String mouza = intent.getStringExtra("mouza");
        // onClick reads the identifier back from idnhsText, so this text view is the source of the
        // request's "idn".
        idnhsText.setText(idnNo);
        mouzaText.setText(mouza);
        rsDetailsLayout = findViewById(R.id.rs_details);
        lrPlot = findViewById(R.id.lr_plot);
        rsPlot = findViewById(R.id.rs_plot);
        labelRsLr = findViewById(R.id.label_rs_lr);
        labelLrRs = findViewById(R.id.label_lr_rs);
        radioGroup = findViewById(R.id.ls_lr_rdo);
        submitButton = findViewById(R.id.btn_rslr_dtl);
        backgroundLayout = findViewById(R.id.background_img);
        language = Locale.getDefault().getLanguage();
        if (preferences.contains("Language")) {
            language = preferences.getString("Language", "");
        }
        if (language.equalsIgnoreCase("en")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else if (language.equalsIgnoreCase("bn")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);

        // Only submitButton is registered, so onClick runs only for submits.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard using the clicked view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        String idNo = idnhsText.getText().toString();
        // A radio button must be checked. With none checked the id is -1, findViewById returns
        // null, and the next line throws.
        int checkId = radioGroup.getCheckedRadioButtonId();
        checkedRadio = findViewById(checkId);
        String rdoType = checkedRadio.getText().toString();
        // The checked label is compared case-insensitively with the lr_rs_rdo string. A match
        // sends "RS", and any other label sends "LR".
        if (rdoType.equalsIgnoreCase(this.getString(R.string.lr_rs_rdo))) {
            status = "RS";
        } else {
            status = "LR";
        }

        String plotNo = plotNoView.getText().toString();
        String subPlotNo = subPlotView.getText().toString();
        if (!(plotNo.equalsIgnoreCase(""))) {
            // Rejects numbers made only of zeros after trimming, such as "000" or " 0 ". "10"
            // passes because matches needs the whole string to fit.
            if (plotNo.trim().matches("0+")) {
                Toast.makeText(this, "Invalid Input", Toast.LENGTH_LONG).show();
                return;
            }

        }
        // A blank sub-plot defaults to "0", so plot "12" with an empty sub-plot sends pt2 "0".
        if (subPlotNo.equalsIgnoreCase(""))
            subPlotNo = "0";

        // Only an exactly empty plot number is refused. A whitespace-only value such as "  " is
        // neither empty nor all zeros, so it is sent.
        if (plotNo.equalsIgnoreCase("")) {
            Toast.makeText(this, this.getString(R.string.error_msg_plotno), Toast.LENGTH_LONG).show();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("idn", idNo);
                object.put("pt1", plotNo);
                object.put("pt2", subPlotNo);
                object.put("reqFrom", "14");
                object.put("password", "RGxcalAoGjA=IE3eilxaQoIeio4HXFa1fJADbJiKIFB6P0xYOE9AI1uKgg32");
                object.put("signature", "1.2.840.113549.1.1.11");
                object.put("status", status);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.VISIBLE);
            String jsonParam = object.toString();
            // The same Gson round-trip as the plot screen, turning the JSON body into the
            // parameter map.
            HashMap params = new Gson().fromJson(jsonParam, HashMap.class);
            RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
            ((DiskBasedCache) queue.getCache()).clear();
            // Each tap builds a new queue and request, so repeated taps queue separate requests.
            // The numbers 19, 22 and 4 are selectors read by those classes.
            LandRecordRequest landRecordRequest = new LandRecordRequest(this, new AppPreferences(this, 1).getLiteUrl("http://164.100.199.166/mobileService/service/HalSabekDagMobileService"), new DispatchHandler(this, 19), new ActivityCallbacks(this, 22), params, 4);
            // The first attempt gets 10 s, and the single retry gets 10 s plus 10000 × 1, i.e. 20
            // s.
            landRecordRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
            landRecordRequest.setShouldCache(false);
            queue.add(landRecordRequest);
        }
    }

    @Override
    public final void onPause() {
        // Null checks let pause and resume run safely if onCreate did not finish creating the
        // controller.
        if (adManager != null) {
            adManager.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adManager != null) {
            adManager.resumeAd();
        }
        super.onResume();
    }

    @Override
    public final void onBackPressed() {

        // Finishing and then starting HomeActivity means Back always lands on a new home screen
        // rather than the previous screen in the stack.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public final void onDestroy() {
        // After the superclass call, the banner is destroyed and the interstitial ad's full-screen
        // callback is cleared, if the ad was loaded.
        super.onDestroy();
        if (adManager != null) {
            adManager.destroyAd();
        }
        if (interstitialLoader != null) {
            InterstitialAd ad = interstitialLoader.interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(null);
            }
        }
    }
}
