/*
 * Hosts a WebView that opens one of several web pages or a bundled asset, chosen by the
 * "land_type" intent extra, and lets helper listener and callback classes drive it. onCreate
 * configures the WebView, attaches touch, page and progress clients, and loads the page.
 * readFormValues and ensureStoragePermission run scripts in the loaded page and pass each result
 * to a FastwebResultCallback tagged with a number. The public fields, such as the step counters,
 * the captured strings and the "v_choice" preferences, are reachable by those helpers, which all
 * receive this activity. Back pops a fragment if one is stacked; otherwise it asks before leaving.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.MultiActionClickListener;
import app.ads.NewsInterstitialAd;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PageProgressChromeClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.dialog.ScreenButtonListener;

import app.handlers.ActivityClickListener;
import app.handlers.MenuNavigationDialogListener;
import app.handlers.FastwebResultCallback;
import app.settings.AppPreferences;

import java.nio.charset.StandardCharsets;

import touch.SearchTouchListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import app.consent.MultiModeWebViewClient;

public class LiteFastwebsiteActivity extends AppCompatActivity {
    public WebView webView;
    public TextView percentageText, connectMessage,titleText;
    public ProgressBar progressBar;
    public FloatingActionButton fab;
    public SharedPreferences choicePrefs;
    public SharedPreferences.Editor choiceEditor;
    public static final int DEFAULT_VALUE = 0;
    public int loginStep = 0;
    public String typedPassword;
    /**
     * These strings start empty and are not assigned anywhere else in this class.
     */
    public String recordHtml = "", tempValue = "", recordKind = "", locationValues = "",typedUserId;
    public int saveLoginStep = 0,landType=0;
    public String protocol;
    public ImageView changeLangIcon;
    public Button loginButton;
    public NewsInterstitialAd interstitial;

    /**
     * Splits the lstdistcode1 string resource on "_" and runs its first three pieces as scripts,
     * so the resource must yield at least three pieces or an ArrayIndexOutOfBoundsException
     * follows. Tags 6, 7 and 8 receive those results, 9 the plot number field, 10 the khatian
     * field and 0 the district code. evaluateJavascript is asynchronous, so every callback runs
     * after this method returns, each receiving a JSON-encoded string.
     */
    public final void readFormValues() {
        String locationScripts = this.getString(R.string.lstdistcode1);
        String[] scripts = locationScripts.split("_");
        webView.evaluateJavascript(scripts[0], new FastwebResultCallback(this,6));

        webView.evaluateJavascript(scripts[1], new FastwebResultCallback(this,7));

        webView.evaluateJavascript(scripts[2], new FastwebResultCallback(this,8));

        // If an element id is missing from the loaded page, the script fails and the callback
        // receives the string null.
        webView.evaluateJavascript("document.getElementById('txtPlotNo').value;", new FastwebResultCallback(this,9));

        webView.evaluateJavascript("document.getElementById('txtKhatian1').value;", new FastwebResultCallback(this,10));


        webView.evaluateJavascript("document.getElementById('lstDistrictCode1').value;", new FastwebResultCallback(this, 0));

    }



    /**
     * The runtime check applies only from API 23 up to below API 30. On other levels granted stays
     * true and the script runs at once. When permission is missing, this call shows either a
     * rationale dialog, whose OK goes to MultiActionClickListener tag 2, or the system request
     * with code 1, and it does not run the script.
     */
    public final void ensureStoragePermission() {
        boolean granted = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission Needed");
                    builder.setMessage("The app requires storage permission to save files. Please grant/Allow the permission to continue.");
                    builder.setPositiveButton("OK",new MultiActionClickListener(this,this,2));
                    builder.setCancelable(false);
                    builder.show();

                } else {
                    String[] permissions = new String[1];
                    permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }

        // Runs a Base64-encoded script decoded as UTF-8, with the result going to callback tag 4.
        // Any failure in decoding or evaluating is printed and swallowed.
        if (granted) {
            try {
                final String encoded1 = "ZG9jdW1lbnQuZ2V0RWxlbWVudEJ5SWQoJ2toZGV0YWlscycpLnN0eWxlLmRpc3BsYXk=";
                webView.evaluateJavascript(new String(Base64.decode(encoded1, Base64.DEFAULT), StandardCharsets.UTF_8), new FastwebResultCallback(this,4));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.litemapver_fastwebsitemode_bak);

        changeLangIcon = findViewById(R.id.change_lang);
        loginButton = findViewById(R.id.login_button);
        // The login button, back arrow and language icon share ActivityClickListener with tags 0,
        // 1 and 2.
        loginButton.setOnClickListener(new ActivityClickListener(this,0));

        interstitial = new NewsInterstitialAd(this);
        titleText = findViewById(R.id.title);
        ImageView backButton = findViewById(R.id.iv_back);
        titleText.setText(R.string.back_to_menu);
        backButton.setOnClickListener(new ActivityClickListener(this,1));

        // Prepended to the portal host for type 1 only.
        protocol = "https://";
        // Preferences are opened in private mode 0. The editor is kept for writes made outside
        // onCreate.
        choicePrefs = getApplicationContext().getSharedPreferences("v_choice", 0);
        choiceEditor = choicePrefs.edit();
        Intent intent = getIntent(); // gets the previously created intent
        // land_type defaults to 0. No branch below matches 0, so nothing is loaded.
        landType = intent.getIntExtra("land_type", 0);
        // The icon is hidden for types 2 to 7 (2 and 3 here and again in their branches). It stays
        // visible for type 1 and for values outside 2–7.
        if (landType == 2 || landType == 3 )
            changeLangIcon.setVisibility(View.INVISIBLE);
        changeLangIcon.setOnClickListener(new ActivityClickListener(this,2));
        fab = findViewById(R.id.fab);
        fab.hide();
        progressBar = findViewById(R.id.progressbar);
        progressBar.setMax(100);
        percentageText = findViewById(R.id.percentage);
        connectMessage = findViewById(R.id.connect_msg);
        webView = findViewById(R.id.wid);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Images are blocked and not auto-loaded by default. Types 2, 3, 5, 6 and 7 turn both back
        // on, while 1 and 4 keep them off.
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setEnableSmoothTransition(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // Accepts first-party and third-party cookies for this WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The WebView starts invisible, and nothing in this class shows it again.
        webView.setVisibility(View.INVISIBLE);
        // The numbers 1, 3 and 5 are selectors used inside the touch, page and progress client
        // classes.
        webView.setOnTouchListener(new SearchTouchListener(this,1 ));
        webView.setWebViewClient(new MultiModeWebViewClient(this,3));
        webView.setWebChromeClient(new PageProgressChromeClient(this,5));
        // landType holds one value, so at most one of these separate ifs runs. Only type 1 shows
        // the FAB hidden earlier. Each remote URL passes through an AppPreferences getter with the
        // given default.
        if (landType == 1) {
            fab.show();
            webView.loadUrl(new AppPreferences(this, 1).getPortalUrl(protocol + "banglarbhumi.gov.in/BanglarBhumi/Home.action"));
        }
        if (landType == 2) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl("https://wbregistration.gov.in/(S(mgryonlhtdsqxavmmrct3nhh))/index/Search_By_Name_new.aspx?SearchingFrom=WS"));
        }
        if (landType == 3) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl("https://wbregistration.gov.in"));
        }
        if (landType == 4) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            // Type 4 loads a bundled asset page, and images stay blocked.
            webView.loadUrl("file:///android_asset/stampduty.htm");
        }
        if (landType == 5) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl("https://wbregistration.gov.in/(S(feimv4bzlbwqywxnfaoeamg0))/index/SearchBy_QueryNo_DeedNo.aspx"));
        }
        if (landType == 6) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl("https://wbregistration.gov.in/(S(mgryonlhtdsqxavmmrct3nhh))/index/Search_By_Property_new.aspx?SearchingFrom=WS"));
        }
        if (landType == 7) {
            changeLangIcon.setVisibility(View.INVISIBLE);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.loadUrl(new AppPreferences(this, 1).getWbregUrl("https://wbregistration.gov.in"));
        }
        // The FAB listener (tag 8) is set for every type, but the button is visible only for type
        // 1.
        fab.setOnClickListener(new ScreenButtonListener(this,8));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume the view zooms in one step, then zoomBy with 0.7 scales to 70% of the
        // current zoom.
        if (webView != null) {
            webView.zoomIn();
            webView.zoomBy(0.7f);
        }
    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the interstitial's callback, then destroys the WebView, which is non-null once
        // onCreate has finished.
        if (interstitial != null) {
            interstitial.clearCallback();
        }
        webView.destroy();
    }

    @Override
    public final void onBackPressed() {
        // Stacked fragments are popped one per Back press. With none left, a dialog routes Yes and
        // No to MenuNavigationDialogListener tags 0 and 1.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager fMgr = getSupportFragmentManager();
            fMgr.popBackStack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to Exit?");
            builder.setPositiveButton("Yes",new MenuNavigationDialogListener(this,0));
            builder.setNegativeButton("No", new MenuNavigationDialogListener(this,1));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

}
