/*
 * Shows one of four bundled HTML pages in a zoomable, JavaScript-enabled WebView, chosen by the
 * integer type extra. Around the page it wires a toolbar up arrow, a save button and a custom
 * WebViewClient to listener objects selected by mode numbers. It also owns a bottom banner and an
 * interstitial ad: the banner follows pause, resume and destroy, and back presses ask for
 * confirmation first.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.BottomBannerAdController;
import app.ads.NewsInterstitialAd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.consent.MultiModeWebViewClient;

import app.listeners.PortalClickListener;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ScreenButtonListener;

import app.handlers.ConsumeLongClickListener;
import app.handlers.MouzaDialogListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class Lite_Lawactivity extends AppCompatActivity {
    public static final int noneType = 0;
    public WebView webView;
    /**
     * Only the values 1 to 4 load a page; any other value, including the default 0 when the extra
     * is missing, leaves the WebView empty.
     */
    public int docType=0;
    public FloatingActionButton saveButton;
    /**
     * This field and the two after it hold the dist_name, blk_name and mouza_list extras as
     * passed, and each is null when its extra is absent.
     */
    public String distName;
    public String blockName;
    public String mouzaList;
    public BottomBannerAdController adBanner;
    public NewsInterstitialAd interstitial;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the screen; Yes goes to
        // MouzaDialogListener mode 0 and No goes to mode 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new MouzaDialogListener(this, 0));
        builder.setNegativeButton("No", new MouzaDialogListener(this, 1));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawactivity_old);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //Setting the arrow navigation (UP BUTTON)
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A tap on the up arrow is routed to ScreenButtonListener mode 9 rather than the default
        // up navigation.
        toolbar.setNavigationOnClickListener(new ScreenButtonListener(this, 9));
        // The banner is created and loaded before the page, so pause and resume can forward to it
        // from then on.
        this.adBanner = new BottomBannerAdController(this);
        this.adBanner.loadBanner();
        this.interstitial = new NewsInterstitialAd(this);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);  //allows making javascript call
        webView.setOnLongClickListener(new ConsumeLongClickListener()); //disabling context menu (popup when long click on text found in webview)
        webView.setLongClickable(false);
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom with the display controls switched off allows pinch zooming without
        // drawing the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        final Intent intent = getIntent();
        docType = intent.getIntExtra("type", 0);
        distName = intent.getStringExtra("dist_name");
        blockName = intent.getStringExtra("blk_name");
        saveButton = findViewById(R.id.save);
        mouzaList = intent.getStringExtra("mouza_list");

        // These are separate ifs on a single value, so at most one of them matches; types 3 and 4
        // also replace the screen title.
        if (docType == 2) {
            webView.loadUrl("file:///android_asset/lawt.html");
        }
        if (docType == 1) {
            webView.loadUrl("file:///android_asset/infor.html");
        }
        if (docType == 3) {
            setTitle("Mouza List");
            webView.loadUrl("file:///android_asset/mouza_list.html");
        }
        if (docType == 4) {
            setTitle("মৌজার লিস্ট দেখুন");
            webView.loadUrl("file:///android_asset/land_classification.html");
        }

        // The save button goes to PortalClickListener mode 9, and page navigation is handled by
        // MultiModeWebViewClient mode 5.
        saveButton.setOnClickListener(new PortalClickListener(this, 9));
        webView.setWebViewClient(new MultiModeWebViewClient(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each ad object is released only if it was created, which guards against onCreate having
        // failed partway.
        if (this.adBanner != null) {
            this.adBanner.destroyAd();
        }
        if (this.interstitial != null) {
            this.interstitial.clearCallback();
        }
    }

    @Override
    public final void onPause() {
        if (this.adBanner != null) {
            this.adBanner.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (this.adBanner != null) {
            this.adBanner.resumeAd();
        }
        super.onResume();
    }
}
