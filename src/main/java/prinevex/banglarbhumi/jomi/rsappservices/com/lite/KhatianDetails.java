/*
 * Runs the plot lookup screen. It shows the identifier and mouza from the launching intent's "idn"
 * and "mouza" extras and connects the plot-details button to the shared click dispatcher with code
 * 6. The two part inputs and the result views are held in public fields. A bottom banner ad is
 * loaded and paused, resumed and destroyed along with the activity, and an interstitial is
 * created. Back starts HomeActivity and finishes this screen.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.ads.BottomBannerAdController;
import app.ads.LiteInterstitialAd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hearing.LandRecordAdapter;

import androidx.appcompat.app.AppCompatActivity;
import base.ClickDispatcher;

import java.util.ArrayList;
import java.util.Locale;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class KhatianDetails extends AppCompatActivity {

    public TextView idnView, mouzaView, plotView, plotKhClassView, totalAreaView;
    public EditText firstPartInput, secondPartInput;
    public LinearLayout backgroundLayout;
    public ProgressBar progressBar;
    public SharedPreferences preferences;

    public Button plotDetailsButton;
    public LinearLayout khatianDisplayLayout;

    public String language = "";
    public ArrayList possessorMaps;
    public ArrayList khatianList;
    public BottomBannerAdController adBannerManager;
    public LiteInterstitialAd interstitialManager;

    public RecyclerView recyclerView;
    public LandRecordAdapter khatianAdapter;

    @Override
    public final void onBackPressed() {

        // A plain intent is used instead of the default back behaviour, and this screen is
        // finished after HomeActivity is started.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_activity_plot);

        adBannerManager = new BottomBannerAdController(this);
        adBannerManager.loadBanner();
        interstitialManager = new LiteInterstitialAd(this);

        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        // Starts empty each time the screen is created.
        khatianList = new ArrayList();

        this.idnView = (TextView) findViewById(R.id.idnkh);
        mouzaView = (TextView) findViewById(R.id.mouza);
        firstPartInput = (EditText) findViewById(R.id.pt1);
        secondPartInput = (EditText) findViewById(R.id.pt2);
        plotView = (TextView) findViewById(R.id.plot);
        plotKhClassView = (TextView) findViewById(R.id.plot_kh_class);
        totalAreaView = (TextView) findViewById(R.id.tot_area);
        plotDetailsButton = (Button) findViewById(R.id.btn_plot_dtl);
        backgroundLayout = (LinearLayout) findViewById(R.id.background_img);

        // Changing background

        language = Locale.getDefault().getLanguage();

        // The saved Language preference overrides the device locale only when the key exists. A
        // stored empty string matches neither "en" nor "bn" and takes the last branch.
        if (preferences.contains("Language")) {
            language = preferences.getString("Language", "");
        }
        if (language.equalsIgnoreCase("en")) {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        } else if (language.equalsIgnoreCase("bn")) {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.bgcolor);
        }

        Intent receivingIntent = getIntent();
        // getStringExtra returns null for a missing extra, and TextView shows null as empty text.
        String localIDN = receivingIntent.getStringExtra("idn");
        String localMouza = receivingIntent.getStringExtra("mouza");

        idnView.setText(localIDN);
        mouzaView.setText(localMouza);

        khatianDisplayLayout = (LinearLayout) findViewById(R.id.khatian_display);

        // The click handling lives in ClickDispatcher, selected by code 6 and given this activity.
        plotDetailsButton.setOnClickListener(new ClickDispatcher(this, 6));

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
