/*
 * Shows a mouza map page from a bundled HTML asset in a WebView, headed by the district, block and
 * mouza names passed in the launching intent, and saves the rendered page as an A3 PDF. onCreate
 * wires the save and search buttons to MouzaButtonListener with codes 0 and 1, and the number
 * field to SearchTouchListener. printMap checks storage permission where needed, picks the output
 * folder by API level and hands the WebView's print adapter to PdfPrinter. Both onBackPressed and
 * onDestroy reset the "mouzamap_zoom_sig" entry in the "v_choice" preferences to 0.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.DialogActionListener;
import app.ads.MultiActionClickListener;
import app.ads.NewsInterstitialAd;
import app.ads.TopBannerAdController;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.consent.MultiModeWebViewClient;

import app.util.Helpers;
import app.callback.ActivityCallbacks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ScreenButtonListener;

import app.handlers.JsBridge;
import app.handlers.MouzaButtonListener;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;

import touch.SearchTouchListener;

import android.print.PdfPrinter;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class Lite_Mouzamap extends AppCompatActivity {

    /**
     * Value written to "mouzamap_zoom_sig" by onBackPressed; onDestroy writes the literal 0, so
     * both exits store the same value.
     */
    public static final int zero = 0;

    public String distName;
    public String blockName;
    public String mouzaName;
    public EditText firstNoInput;
    public WebView webView;
    public ProgressBar progressBar;
    public FloatingActionButton saveButton;
    public Button searchButton;
    public RelativeLayout editTextContainer;
    /**
     * Header markup built in onCreate from the three intent names; Lite_Print_activity builds the
     * same header itself from a file name.
     */
    public String mapHtml;
    public ProgressDialog loadingDialog;
    /**
     * Stays 0 until onCreate reaches the asset load without an exception, then becomes 1.
     */
    public int mapLoaded = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TopBannerAdController lifecycleHelper;
    public NewsInterstitialAd interstitial;

    public final void printMap(){
        // Each name must contain "]", because index 1 of the split is the text after the first
        // "]"; a name such as "[3]Abc" gives "Abc", and a name without "]" throws
        // ArrayIndexOutOfBoundsException here, before the dialog is shown.
        String downloadfilename=distName.split("]")[1]+"_"+blockName.split("]")[1]+"_"+mouzaName.split("]")[1]+"_mouzamap";
        // Shown before the permission check, so each early return below dismisses it again.
        loadingDialog.show();

        int currentapiVersion = Build.VERSION.SDK_INT;
        boolean permission_ok = false;
        // API 30 and later skip the permission check because the PDF goes to the app's own files
        // directory.
        if(currentapiVersion>=30) permission_ok=true;
        else{
            if (currentapiVersion>=Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(Lite_Mouzamap.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    permission_ok=true;

                } else {
                    // request permission
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Lite_Mouzamap.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Lite_Mouzamap.this);
                        builder.setTitle("Permission Needed");
                        builder.setMessage("The app requires storage permission to save files. Please grant/Allow the permission to continue.");
                        // The rationale dialog cannot be cancelled, so the user must press OK to
                        // move on.
                        builder.setPositiveButton("OK", new MultiActionClickListener(this, this, 4));
                        builder.setCancelable(false);
                        builder.show();
                        permission_ok=false;

                    } else {
                        int REQUEST_CODE = 1;
                        ActivityCompat.requestPermissions(Lite_Mouzamap.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                        permission_ok=false;
                    }
                }

                // This check sits inside the API 23 branch, so below API 23 the method goes on
                // even though permission_ok is still false. After a denial or a fresh request the
                // method simply returns, and the save has to be triggered again once permission is
                // granted.
                if(!permission_ok){
                    loadingDialog.dismiss();
                    return;
                }
            }
        }

        String jobname = this.getString(R.string.app_name)+ " Document";
        // One A3 page at a 1000 by 1000 dpi resolution with no margins, so the wide map keeps as
        // much detail as possible.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 1000, 1000))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();


        PrintDocumentAdapter adapter=null;

        File downloadFold;
        // SavedFiles.loadFiles lists the same two folders with the same API 30 cutoff, so the PDFs
        // written here are what that screen shows.
        if(currentapiVersion>=30){
            downloadFold = getFilesDir();
        }else {
            downloadFold = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/BanglarbhumiWB Saved Files/");
            if (!downloadFold.exists()) {
                // mkdir creates only the last level of the path; the DCIM parent has to exist
                // already.
                downloadFold.mkdir();
            }
        }

        // Built from whatever the WebView is showing at the moment, including any highlights added
        // by a search.
        adapter =  webView.createPrintDocumentAdapter(jobname);
        PdfPrinter printHelper = new PdfPrinter(attributes,1);
        // The file name gets ".pdf" appended, and the result is reported through ActivityCallbacks
        // with code 24.
        printHelper.print(adapter,downloadFold, Helpers.concat(downloadfilename,".pdf"),new ActivityCallbacks(this,24));
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tutorial_mouzamap, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_tutorial_mouzamap) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Tutorial:");
            builder.setMessage("ভালোভাবে ম্যাপ টি দেখতে প্রথমে ম্যাপটি Full Zoom করে নিন  তারপর আপনার কাঙ্খিত দাগ নং দিয়ে সার্চ করুন।এবং দাগ নং সার্চ করার সময় যদি অনেক গুলি দাগ হাইলাইট দেখায়  সেক্ষেত্রে আপনাকে সঠিক দাগ নং টি মিলিয়ে নিতে হবে। ");
            // The tutorial tells the user to zoom fully into the map before searching by plot
            // number, and to check which plot is the right one if several are highlighted.
            builder.setPositiveButton("Ok", new DialogActionListener(5));
            builder.show();
            return true;
        }else if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouzamap_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ScreenButtonListener(this,11));

        lifecycleHelper = new TopBannerAdController(this);
        lifecycleHelper.loadBanner();

        interstitial = new NewsInterstitialAd(this);

        prefs = getApplicationContext().getSharedPreferences("v_choice", 0);
        prefsEditor = prefs.edit();

        webView = findViewById(R.id.wbv);
        progressBar = findViewById(R.id.pgb);
        saveButton = findViewById(R.id.save);
        distName = getIntent().getStringExtra("dist_name");
        blockName = getIntent().getStringExtra("blk_name");
        mouzaName = getIntent().getStringExtra("mouja_name");
        firstNoInput = findViewById(R.id.first_no);
        searchButton = findViewById(R.id.search);

        editTextContainer = findViewById(R.id.edit_text_container);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Map is Still Loading...please wait for a moment");
        loadingDialog.setCanceledOnTouchOutside(false);
        // Shown as soon as the screen opens, while the map asset loads.
        loadingDialog.show();

        // The intent names go into the markup unescaped, so any HTML characters in them are
        // rendered as markup.
        mapHtml = "<html><head><style> </style></head><body width='100%' border='2px'><center><img src='file:///android_asset/head.png' height='100px' width='100%'><b></b></b><br> >> District(জেলাঃ)>> "
                + distName + "</b><br>  >> Block(ব্লকঃ)>>" + blockName + "</b><br> >> Mouza(মৌজাঃ)>>"
                + mouzaName + "</b></center></td></tr></table><br>";

        // The same listener class handles both buttons; code 0 is used for save and code 1 for
        // search.
        saveButton.setOnClickListener(new MouzaButtonListener(this,0));

       searchButton.setOnClickListener(new MouzaButtonListener(this,1));

        firstNoInput.setOnTouchListener(new SearchTouchListener(this,3));

        try {
            // Enable cookies
            CookieManager cookieManager = new CookieManager();

            // This installs a process-wide java.net cookie store, used by java.net HTTP
            // connections rather than by WebView's own cookie handling.
            CookieHandler.setDefault(cookieManager);

            // Kept invisible while the page loads; the client set below gets the page events.
            webView.setVisibility(View.INVISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            webView.setWebViewClient(new MultiModeWebViewClient(this,6));
            webView.setWebChromeClient(new WebChromeClient());
            // getScaleX is normally 1.0, giving 10 * 1.0 = 10, an initial scale of 10 percent, so
            // the whole map starts zoomed out.
            webView.setInitialScale((int) (10 * webView.getScaleX()));

            // Page scripts reach the JsBridge object as window.Android.
            webView.addJavascriptInterface(new JsBridge(), "Android");

            webView.loadUrl("file:///android_asset/mouzamap.html");
            // The loadUrl call only starts the load, so this flag is set before the page has
            // finished loading.
            mapLoaded = 1;
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        // The banner controller is created in onCreate, so the null check covers only the case
        // where creation failed.
        if (lifecycleHelper != null) {
            lifecycleHelper.resumeAd();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (lifecycleHelper != null) {
            lifecycleHelper.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // apply writes asynchronously, so this reset does not block closing the screen.
        prefsEditor.putInt("mouzamap_zoom_sig", 0);
        prefsEditor.apply();
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.destroyAd();
        }
        if (interstitial != null) {
            interstitial.clearCallback();
        }
    }

    @Override
    public final void onBackPressed() {
        prefsEditor.putInt("mouzamap_zoom_sig", zero);
        prefsEditor.apply();
        super.onBackPressed();
    }
}
