/*
 * Shows a portal home page in a WebView under a native menu of service cards. The exit image, the
 * login button, the option image, each of the ten cards and the floating button get a
 * CitizenClickListener with its own index, 0 to 13. onCreate sets up the WebView with JavaScript,
 * DOM storage and cookies on and images off, hides the WebView and the card layout, and starts
 * loading the home page. The listeners, the web view client and the chrome client are each given
 * this activity and can reach its public fields, such as rootLayout, loginStep and lastScript.
 * Back presses move between the page and the card menu, and ask for confirmation only while the
 * menu is showing.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.NewsInterstitialAd;
import app.settings.AppPreferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.PageProgressChromeClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CitizenClickListener;
import app.handlers.CitizenWebViewClient;
import app.handlers.CitizenDownloadListener;
import app.handlers.CitizenExitListener;

import java.nio.charset.StandardCharsets;

import touch.SearchTouchListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class Lite_Citizen_service extends AppCompatActivity {
    public WebView webView;
    public WebView wv;
    public RelativeLayout rootLayout;
    public FloatingActionButton fab;
    public Button loginButton;
    public ImageView imageView;
    public TextView connect_msg, percentage;
    public String userId, password;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int loginStep=0;
    public int saveLoginStep=0;
    /**
     * Compared in onBackPressed: when it equals the MouzaMapReqPage script, going back runs that
     * script again.
     */
    public String lastScript="";
    public String baseurl;
    public CardView warishStatusCard, mutationStatusCard, rslrStatusCard, convStatusCard, mouzaMapAvailCard,
            mutationNoticeCard, mutePlotCard, grnSearchCard, receiptPrintCard, mouzaMapReqCard;
    public NewsInterstitialAd interstitial;
    
@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_citizen_service_new);
    ImageView exittomenu=findViewById(R.id.exittomenu);
    exittomenu.setOnClickListener(new CitizenClickListener(this, 0));

// Created here; onDestroy clears its callback.
interstitial=new NewsInterstitialAd(this);

    progressBar = findViewById(R.id.progressbar);
    // A maximum of 100 matches the 0-100 range in which WebView reports page progress.
    progressBar.setMax(100);
    // assign id's to itemes
    imageView = findViewById(R.id.option_menu);
    percentage = findViewById(R.id.percentage);
    connect_msg = findViewById(R.id.connect_msg);
    loginButton = findViewById(R.id.login_button);
    fab = findViewById(R.id.fab);
    rootLayout = findViewById(R.id.root_citizen);
    mutationStatusCard = findViewById(R.id.mutation_status);
    rslrStatusCard = findViewById(R.id.rslr_status);
    convStatusCard = findViewById(R.id.conv_status);//Status of Conversion of Land
    mouzaMapAvailCard = findViewById(R.id.mouza_map_avail);//Mouja Map Availability
    mutationNoticeCard = findViewById(R.id.mutation_notice); //Mutation Notice
    mutePlotCard = findViewById(R.id.mute_plot);//Munated Plot List
    grnSearchCard = findViewById(R.id.grn_search);//GRN search
    receiptPrintCard = findViewById(R.id.reciep_print); //Receipt Print
    mouzaMapReqCard = findViewById(R.id.mouza_map_req); //Mouza Map Request
    warishStatusCard = findViewById(R.id.warish_status);

    prefs = getApplicationContext().getSharedPreferences("v_choice", MODE_PRIVATE);
    prefsEditor = prefs.edit();
    baseurl = "https://";
    // The card menu starts gone and the WebView invisible; onBackPressed is one path that makes
    // the menu visible.
    rootLayout.setVisibility(View.GONE);
    loginButton.setOnClickListener(new CitizenClickListener(this, 1));
    imageView.setOnClickListener(new CitizenClickListener(this, 2));
    mutationStatusCard.setOnClickListener(new CitizenClickListener(this, 3));
    rslrStatusCard.setOnClickListener(new CitizenClickListener(this, 4));
    convStatusCard.setOnClickListener(new CitizenClickListener(this, 5));
    warishStatusCard.setOnClickListener(new CitizenClickListener(this, 6));
    mouzaMapAvailCard.setOnClickListener(new CitizenClickListener(this, 7));
    mutationNoticeCard.setOnClickListener(new CitizenClickListener(this, 8));
    mutePlotCard.setOnClickListener(new CitizenClickListener(this, 9));
    grnSearchCard.setOnClickListener(new CitizenClickListener(this, 10));
    receiptPrintCard.setOnClickListener(new CitizenClickListener(this, 11));
    mouzaMapReqCard.setOnClickListener(new CitizenClickListener(this, 12));

    webView = findViewById(R.id.wid);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    // Images are off in two ways, no automatic loading and network images blocked, so pages load
    // as text and markup only.
    webView.getSettings().setLoadsImagesAutomatically(false);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Text is drawn at 110 percent of normal size.
    webView.getSettings().setTextZoom(110);
    webView.getSettings().setBlockNetworkImage(true);
    webView.getSettings().setEnableSmoothTransition(true);
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.getSettings().setDomStorageEnabled(true);
    // The android.webkit cookie store is shared across the whole app; accepting first-party and
    // third-party cookies lets the portal session last across page loads.
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    cookieManager.setAcceptThirdPartyCookies(webView, true);
    webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    webView.setVisibility(View.INVISIBLE);
    webView.setOnTouchListener(new SearchTouchListener(this, 2));

    fab.setOnClickListener(new CitizenClickListener(this, 13));

    webView.setWebViewClient(new CitizenWebViewClient(this));
    webView.setDownloadListener(new CitizenDownloadListener(this));
    webView.setWebChromeClient(new PageProgressChromeClient(this,6));
    // The start URL goes through AppPreferences.getPortalUrl, the same way the request URLs in
    // LiteWebMainActivity do.
    webView.loadUrl(new AppPreferences(this, 1).getPortalUrl(baseurl+"banglarbhumi.gov.in/BanglarBhumi/Home.action"));

}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (interstitial != null) interstitial.clearCallback();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onBackPressed() {
       // While the menu is showing, back asks before leaving. The dialog is skipped if the
       // activity is already finishing, because showing a window for a finishing activity can fail
       // with a bad token error.
       if (rootLayout.getVisibility()==View.VISIBLE) {
           Dialog dialog = new AlertDialog.Builder(this).setTitle("Exit Page?")
                   .setMessage("Do you want to exit from this page?")
                   .setNegativeButton("No", new CitizenExitListener(this, 1))
                   .setPositiveButton("Yes", new CitizenExitListener(this, 0)).create();
           if (!isFinishing()) dialog.show();
       }
        else {
            // Otherwise back does not leave: it runs the mouza map request script again if that
            // was the last one, hides the progress bar and brings the card menu back.
            if (lastScript.equals("javascript:MouzaMapReqPage();"))
                webView.loadUrl("javascript:MouzaMapReqPage();");
            progressBar.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Decodes standard Base64 into UTF-8 text; for example, "YWJj" gives "abc". Malformed input
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String coded) {
        return new String(Base64.decode(coded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
