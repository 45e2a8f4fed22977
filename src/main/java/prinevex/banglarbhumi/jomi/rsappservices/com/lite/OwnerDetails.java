/*
 * Looks up owner details for a khatian number. The screen opens with "idn" and "mouza" extras, and
 * the user enters kt1 and an optional kt2. Pressing the owner-details button checks these values,
 * builds a JSON body with fixed request fields, and turns it into a string map. That map is sent
 * through a Volley LandRecordRequest, whose response and error handlers (DispatchHandler code 18,
 * ActivityCallbacks code 21) both receive this activity. The result views are public fields, and
 * the banner ad follows the activity lifecycle.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.DiskBasedCache;

import app.callbacks.DispatchHandler;

import app.callback.ActivityCallbacks;
import com.android.volley.toolbox.Volley;

import app.dialogs.LandRecordRequest;
import app.settings.AppPreferences;

import com.android.volley.RequestQueue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class OwnerDetails extends AppCompatActivity implements View.OnClickListener {

    public TextView idnView, mouzaView, rayatNameView, rayatAddressView, rayatTotalLandView, rayatTotalPlotView,
            guardianView, ownerTypeView, tenantView, plotScheduleView;
    public TextView kt1View, kt2View;
    public LinearLayout tenantAvailLayout, backgroundLayout;

    public Button ownerDetailsButton;
    public LinearLayout ownerDetailsLayout;
    public String idnValue, kt1Value, kt2Value;
    public BottomBannerAdController adBannerManager;
    public LiteInterstitialAd interstitialManager;

    public ProgressBar progressBar;

    public SharedPreferences preferences;
    public ArrayList ownerList;

    public String language = "";

    @Override
    public final void onBackPressed() {

        // Finishes this screen and starts HomeActivity with a plain intent instead of the default
        // back behaviour.
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
        // The values are re-read on every click, so edits made after an earlier request are picked
        // up.
        idnValue = idnView.getText().toString();
        kt1Value = kt1View.getText().toString();
        kt2Value = kt2View.getText().toString();

        // Rejects a kt1 made only of zeros after trimming, such as "000" or " 0 ". An empty kt1
        // passes this check and is caught by the empty check further down. The trimmed text is
        // only used for checking; kt1Value is sent untrimmed.
        boolean invalidInput = !kt1View.getText().toString().trim().isEmpty() &&
                kt1Value.trim().matches("0+");
        if (invalidInput) {
            Toast.makeText(this, "Invalid Input", Toast.LENGTH_LONG).show();
            return;
        }

        // An empty kt2 becomes "0", so kt1 "12" with kt2 "" sends kt2 "0". A kt2 of only spaces is
        // not replaced.
        if (kt2Value.equalsIgnoreCase("")) kt2Value = "0";

        if (!kt1View.getText().toString().trim().isEmpty()) {

            // Every value put into the body is a string, so the Gson round trip below yields a
            // HashMap of String values. If put throws, the trace is printed and the request is
            // still sent with whatever was added.
            JSONObject jSONObjectRequestBody = new JSONObject();
            try {
                jSONObjectRequestBody.put("idn", idnValue);
                jSONObjectRequestBody.put("kt1", kt1Value);
                jSONObjectRequestBody.put("kt2", kt2Value);
                jSONObjectRequestBody.put("reqFrom", "14");
                jSONObjectRequestBody.put("password", "RGxcalAoGjA=IE3eilxaQoIeio4HXFa1fJADbJiKIFB6P0xYOE9AI1uKgg32");
                jSONObjectRequestBody.put("signature", "1.2.840.113549.1.1.11");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Made visible before the request is queued.
            progressBar.setVisibility(View.VISIBLE);

            String requestBodyString = String.valueOf(jSONObjectRequestBody);
            HashMap params = new Gson().fromJson(requestBodyString, HashMap.class);

            // Every click builds a new request queue.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            ((DiskBasedCache) requestQueue.getCache()).initialize();

            String URL = new AppPreferences(this, 1).getLiteUrl("http://164.100.199.166/mobileService/service/OwnerDetailsMobileService");

            LandRecordRequest landRecordRequest = new LandRecordRequest(OwnerDetails.this, URL, new DispatchHandler(OwnerDetails.this, 18), new ActivityCallbacks(OwnerDetails.this, 21), params, 2);
            // A 10000 ms first timeout, one retry and a backoff multiplier of 1. Volley adds
            // timeout × multiplier for each retry, so the retry waits 10000 + 10000 × 1 = 20000
            // ms.
            landRecordRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1, 1f));
            // The response is not stored in the cache, so repeating the lookup always goes to the
            // network.
            landRecordRequest.setShouldCache(false);
            requestQueue.add(landRecordRequest);
        } else
            Toast.makeText(this, R.string.error_msg_khatian_no, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_activity_khatian);

        adBannerManager = new BottomBannerAdController(this);
        adBannerManager.loadBanner();
        interstitialManager = new LiteInterstitialAd(this);

        preferences = getSharedPreferences("mypref", MODE_PRIVATE);

        idnView = (TextView) findViewById(R.id.idnk);
        mouzaView = (TextView) findViewById(R.id.mouza);

        Intent receivingIntent = getIntent();
        String localIDN = receivingIntent.getStringExtra("idn");
        String localMouza = receivingIntent.getStringExtra("mouza");
        idnView.setText(localIDN);
        mouzaView.setText(localMouza);

        kt1View = (TextView) findViewById(R.id.kt1);
        kt2View = (TextView) findViewById(R.id.kt2);

        rayatNameView = (TextView) findViewById(R.id.rayat_name);
        rayatAddressView = (TextView) findViewById(R.id.rayat_add);
        rayatTotalLandView = (TextView) findViewById(R.id.rayat_tot_land);
        rayatTotalPlotView = (TextView) findViewById(R.id.rayat_tot_plot);
        guardianView = (TextView) findViewById(R.id.gurdian);
        ownerTypeView = (TextView) findViewById(R.id.ownType);
        tenantView = (TextView) findViewById(R.id.tenant_view);

        ownerDetailsButton = (Button) findViewById(R.id.btn_owner_dtl);

        ownerDetailsLayout = (LinearLayout) findViewById(R.id.owner_details);
        tenantAvailLayout = (LinearLayout) findViewById(R.id.tenant_avail);

        backgroundLayout = (LinearLayout) findViewById(R.id.background_img);
        plotScheduleView = (TextView) findViewById(R.id.plot_schedule);
        language = Locale.getDefault().getLanguage();

        // The saved Language overrides the device locale when present; all three branches
        // currently set the same background.
        if (preferences.contains("Language")) {
            language = preferences.getString("Language", "");
        }
        if (language.equalsIgnoreCase("en")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else if (language.equalsIgnoreCase("bn")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        }

        ownerList = new ArrayList();
        // The activity is its own click listener, so the button press runs onClick above.
        ownerDetailsButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // The banner is destroyed, and a loaded interstitial loses its full-screen callback so it
        // no longer calls into this activity.
        if (adBannerManager != null) adBannerManager.destroyAd();
        if (interstitialManager != null) {

            if (interstitialManager.interstitialAd != null)
                interstitialManager.interstitialAd.setFullScreenContentCallback(null);
        }
    }

    @Override
    public final void onPause() {

        // Pauses the banner while the activity is not in the foreground; onResume resumes it.
        if (adBannerManager != null) adBannerManager.pauseAd();
        super.onPause();
    }

    @Override
    public final void onResume() {

        if (adBannerManager != null) adBannerManager.resumeAd();
        super.onResume();
    }
}
