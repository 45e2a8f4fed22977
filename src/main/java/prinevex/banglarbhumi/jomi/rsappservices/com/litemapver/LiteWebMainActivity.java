/*
 * Looks up land records for the district, block and mouza passed in through the launching Intent.
 * It sends Volley requests to portal endpoints and gives each response to handler objects built
 * with this activity. onCreate reads the Intent extras, decodes the paired label and value arrays,
 * saves the selection to the "v_choice" preferences, sets up the WebView with three JavaScript
 * bridges, and sends requestTargetMenu as the first request. The fields are public, and every
 * handler, listener and bridge is given this activity, so search inputs, page HTML and mode flags
 * can all be reached from those objects. savePageAsPdf prints what the WebView currently shows to
 * a PDF named from the location and the searched number.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.BottomBannerAdController;
import app.ads.LiteInterstitialAd;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import callbacks.LayerResponseCallback;

import com.android.volley.DefaultRetryPolicy;

import app.consent.MultiModeWebViewClient;
import app.settings.AppPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.PoseserJsBridge;
import app.handlers.CipherUtils;
import app.handlers.ContentResponseHandler;
import app.handlers.ReportResponseHandler;
import app.handlers.SavedFilesCallback;
import app.handlers.MapResponseHandler;
import app.handlers.VariantRequest;
import app.handlers.MainActivityClickListener;
import app.handlers.EnterKeyListener;
import app.handlers.MapJsBridge;
import app.handlers.TenantJsBridge;
import app.handlers.WebMainRequest;
import app.handlers.PlotMapResponseHandler;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import android.print.PdfPrinter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class LiteWebMainActivity extends AppCompatActivity {

    /**
     * Has the same value, 0, as Context.MODE_PRIVATE, which it hides inside this class; onCreate
     * passes it to getSharedPreferences.
     */
    public static final int MODE_PRIVATE = 0;
    public LinearLayout editTextContainer;
    public ProgressBar progressBar;
    public EditText firstNoInput, secondNoInput;
    public TextView submit,messageView,selectOptionView;
    public WebView webView;
    public FloatingActionButton saveButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String strSO, strSS;
    public int retryCount=0;
    /**
     * 1 means khatian search and 2 means plot search. savePageAsPdf reads this to pick the file-name
     * suffix.
     */
    public int searchMode=1;
    public String footerHtml;
    public String khatianPage=" ";
    public String plotPage=" ";
    public String districtName;
    public String mouzaCode;
    public String districtCode;
    public String blockName;
    public String mouzaName;
    public String code;
    public String blockCode;
    public String selectOption;
    /**
     * Raw entries of the h_value and k_value string arrays, read in onCreate and decoded index by
     * index into valueLabels and h1.
     */
    public String[] h, k;
    public String khatiyanType="0";
    public String plotNumber="";
    public String plotSubNumber="";
    public String khatianNumber="";
    public String khatianSubNumber="";
    public int scrollToEnd=0;
    public String khatianHtml="", plotHtml="", tenantHtml="", possessorHtml="", plotMapSvg="", allPossessorsHtml="", plotLayerData="", plotMapData="", mapPlotNumber="";
    public int mapLoadStage=0;
    public String msg;
    public String fh2="";
    public String captcha;
    public String ldt;
    public String podt;
    public String headerHtml;
    public String response=null;
    /**
     * Both arrays have exactly 15 slots and onCreate fills one per index of k, so k_value may hold
     * at most 15 items and h_value needs at least as many items as k_value, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] h1=new String[15];
    public final String[] valueLabels=new String[15];

    public BottomBannerAdController adBanner;

    public LiteInterstitialAd interstitial;

    /**
     * Hashes the bytes of s in the platform default charset and returns 32 lowercase hex digits;
     * if MD5 is unavailable it prints the stack trace and returns the empty string.
     */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte to 0-255, so -1 gives "ff" and not
                // "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads to two digits, so byte 0x0a becomes "0a" and the result is always two
                // characters per byte.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The file name uses the text after the first "]" in districtName, blockName and mouzaName, so each must contain "]"
     * with text after it, or split(...)[1] throws. Example: "[1]Nadia", "[2]Ranaghat", "[3]Foo"
     * with khatianNumber "12" and an empty khatianSubNumber give "Nadia_Ranaghat_Foo_12_2.pdf".
     */
    public final void savePageAsPdf() {

        // A null district, block or mouza name also throws here, with NullPointerException.
        String namePrefix = districtName.split("]")[1]+"_"+blockName.split("]")[1]+"_"+ mouzaName.split("]")[1]+"_";
        String baseName="";
        // Suffix "_2" marks khatian output and "_1" marks plot output. The sub-number (khatianSubNumber or plotSubNumber)
        // is inserted only when it is non-empty. If searchMode is neither 1 nor 2, baseName stays "" and the
        // file is named ".pdf".
        if (searchMode==1){

            if (khatianSubNumber.equals(null)||khatianSubNumber.equals("")){
                baseName=namePrefix+khatianNumber+"_2";
            }
            else baseName=namePrefix+khatianNumber+"_"+khatianSubNumber+"_2";
        }else if (searchMode==2){
            if (plotSubNumber.equals(null)||plotSubNumber.equals("")){
                baseName=namePrefix+plotNumber+"_1";
            }
            else baseName=namePrefix+plotNumber+"_"+plotSubNumber+"_1";


        }
        WebView webView = this.webView;
        // The print job name is the app_name string followed by "Document".
        String jobName = getString(R.string.app_name) + "Document";
        // One A4 page setup at 600 by 600 dpi with no minimum margins; "pdf" is used as both the
        // resolution id and its label.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        // From Android 11 (API 30) onward the PDF goes to app-private internal storage, which
        // needs no runtime permission; older versions write to a shared folder under DCIM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File path = getFilesDir();
            String fileName = baseName+".pdf";
            PdfPrinter printHelper = new PdfPrinter(attributes, 1);
            printHelper.print(webView.createPrintDocumentAdapter(jobName), path, fileName,new SavedFilesCallback(LiteWebMainActivity.this));

        } else {

            boolean havePermission = true;
            // From Android 6 through 10, writing to shared storage is a runtime permission. If it
            // is not yet granted, a request with code 1 is sent and this call saves nothing. Below
            // Android 6 havePermission stays true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1);
                    havePermission = false;
                }
            }
            if (havePermission) {
                // The subfolder name is appended to the DCIM path, and mkdir creates only that
                // last folder level.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/BanglarbhumiWB Saved Files/");
                if (!path.exists()) {
                    path.mkdir();
                }
                String fileName = baseName+".pdf";
                PdfPrinter printHelper = new PdfPrinter(attributes, 1);
                printHelper.print(webView.createPrintDocumentAdapter(jobName), path, fileName,new SavedFilesCallback(LiteWebMainActivity.this));

            } else {
                // Nothing is printed without the permission, so the progress bar is hidden here.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Put unchanged in front of the Base64 user id in login.
     */
    private static final String USER_PREFIX = "RGxycyMxMjM=";
    public String baseUrl;
    /**
     * Index 2 and indexes 12-14 are left out. Call this only after onCreate has decoded h1 and valueLabels.
     * A repeated label overwrites the earlier value.
     */
    public final void fillLabelMap(Map<String, String> headers) {
        headers.put(h1[0], valueLabels[0]);
        headers.put(h1[1], valueLabels[1]);
        headers.put(h1[3], valueLabels[3]);
        headers.put(h1[4], valueLabels[4]);
        headers.put(h1[5], valueLabels[5]);
        headers.put(h1[6], valueLabels[6]);
        headers.put(h1[7], valueLabels[7]);
        headers.put(h1[8], valueLabels[8]);
        headers.put(h1[9], valueLabels[9]);
        headers.put(h1[10], valueLabels[10]);
        headers.put(h1[11], valueLabels[11]);
        headers.remove(null); // the hidden header names stay undecoded: send none rather than a null name
    }

    /**
     * The last WebMainRequest argument differs for each loader: 0 here, 2 for the plot map, 1 for
     * the plot layer, 3 for plot details and 4 for khatian details.
     */
    public final void requestTargetMenu(){
        Request request;
        request= new WebMainRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/putTargetMenuActionName.action"), new ReportResponseHandler(LiteWebMainActivity.this,3), new ContentResponseHandler(LiteWebMainActivity.this,0), 0);

        // Volley's DefaultRetryPolicy adds timeout times multiplier on each retry, so with 10000
        // ms, 2 retries and 1f the attempts time out after 10 s, 20 s and 40 s, with three
        // attempts at most.
        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        // Each loader builds its own RequestQueue on the base context and adds a single request,
        // so no queue is shared between calls.
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    /**
     * The same handler class, with layerData, receives both callbacks.
     */
    public final void populatePlotMap(String layerData) {

        progressBar.setVisibility(View.VISIBLE);
        Request request;
        request= new WebMainRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/populatePlotMapInWebSide"), new PlotMapResponseHandler(LiteWebMainActivity.this,layerData), new PlotMapResponseHandler(LiteWebMainActivity.this,layerData), 2);
        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    /**
     * Credentials come from the "v_choice" preferences. The password is sent as md5(md5(password)
     * + salt), so the result changes with every salt. Example: password "abc" gives
     * md5("900150983cd24fb0d6963f7d28e17f72" + salt). An empty userId leaves encodedUser equal to
     * USER_PREFIX.
     */
    public final void login(String salt) {
        String passwordHash="";
        String encodedUser="";
        String userId = prefs.getString("userId", "");
        // Base64.DEFAULT ends the encoded user id with a newline.
        encodedUser= USER_PREFIX+Base64.encodeToString(userId.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String password = prefs.getString("password", "");
        // Both md5 calls use the default-charset bytes, so a password with non-ASCII characters
        // hashes according to the device charset.
        passwordHash=md5(md5(password)+salt);
        Request request= new VariantRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/login.action"), new MapResponseHandler(LiteWebMainActivity.this,2), new ContentResponseHandler(LiteWebMainActivity.this,0), "RGxycyMxMjM=Mg==",encodedUser,passwordHash,salt,1);
        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    /**
     * Unlike loadPlotDetails and loadKhatianDetails, this loader shows the progress bar itself
     * before sending.
     */
    public final void loadPlotLayer() {
        progressBar.setVisibility(View.VISIBLE);
        Request request;
        request= new WebMainRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/plotClassificationPointLayer"), new LayerResponseCallback(LiteWebMainActivity.this,5), new ReportResponseHandler(LiteWebMainActivity.this,0), 1);
        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    /**
     * Leaves the progress bar as it is.
     */
    public final void loadPlotDetails() {
        Request request;
        request= new WebMainRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/plotDetailsAction_LandInfo.action"), new SavedFilesCallback(LiteWebMainActivity.this), new MapResponseHandler(LiteWebMainActivity.this,0), 3);

        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    public final void loadKhatianDetails() {
        Request request;
        request= new WebMainRequest(LiteWebMainActivity.this, new AppPreferences(this, 1).getPortalUrl(baseUrl+"banglarbhumi.gov.in/BanglarBhumi/khDetailsAction_LandInfo.action"), new ReportResponseHandler(LiteWebMainActivity.this,2), new SavedFilesCallback(LiteWebMainActivity.this), 4);

        int socketTimeout = 10000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        request.setRetryPolicy(policy);
        RequestQueue queue= Volley.newRequestQueue(getBaseContext());
        queue.add(request);
        queue.start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.litemapver_activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was set as the action bar just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new MainActivityClickListener(this, 0));

        // The banner starts loading at once; onPause, onResume and onDestroy below pause, resume
        // and release it.
        adBanner = new BottomBannerAdController(this);
        adBanner.loadBanner();
        interstitial = new LiteInterstitialAd(this);

        editTextContainer = findViewById(R.id.edit_text_container);
        progressBar = findViewById(R.id.pb);
        // Builds footer markup around the bundled foot.png asset and stores it; onCreate itself
        // does not use it.
        footerHtml = "<br><footer><img src='file:///android_asset/foot.png' height='110px' width='100%'><br><font size='2'>Note :\nthis is not a official application.The record provided here is only for informational purposes.</font>" + "<br>" + "</footer>";


        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE
                );
        NetworkInfo activeNetwork = connectivityManager
                .getActiveNetworkInfo();

        boolean isConnected = (activeNetwork != null
                && activeNetwork.isConnected());
        // This only warns. onCreate still goes on and sends requestTargetMenu.
        if (!isConnected) {
            Toast
                    .makeText(this,
                            "No Internet!"
                                    + "\nPlease Connect to the Internet and "
                                    + "try again",
                            Toast.LENGTH_LONG)
                    .show();
        }

        try
        {baseUrl="https://";}
        catch (Exception ex)
        {baseUrl="https://";
        }
        h = getResources().getStringArray(R.array.h_value);
        k = getResources().getStringArray(R.array.k_value);
        // Decode the label and value arrays
        for (int d = 0; d < k.length; d++) {
            // Labels come from k_value into h1, and values from h_value into valueLabels. The locals h and
            // k shadow the fields, hence this.h.
            String h = CipherUtils.toPlainText(k[d]);
            h1[d] = h;
            String k = CipherUtils.toPlainText(this.h[d]);
            valueLabels[d] = k;
        }


        // Opens the same "v_choice" store that login reads userId and password from.
        prefs = getApplicationContext().getSharedPreferences("v_choice", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        String username = prefs.getString("userId", "");
        String password = prefs.getString("password", "");
        boolean checkbox = getIntent().getBooleanExtra("checkbox", true);
        webView= findViewById(R.id.web);

        messageView= findViewById(R.id.msg);
        submit= findViewById(R.id.submit);
        selectOptionView= findViewById(R.id.plot_or_khatiyan);
        saveButton= findViewById(R.id.save);
        firstNoInput= findViewById(R.id.first_no);
        secondNoInput= findViewById(R.id.second_no);
        RadioGroup radioGroup;
        radioGroup= findViewById(R.id.radiogroup);
        RadioButton khatianRadio;
        khatianRadio= findViewById(R.id.khatiyan);
        RadioButton plotRadio;
        plotRadio= findViewById(R.id.plot);

        // The input container and the WebView start hidden, with only the progress bar visible.
        editTextContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // ADJUST_PAN moves the window up when the keyboard opens and does not resize the layout.
        getWindow().setSoftInputMode(
                WindowManager
                        .LayoutParams
                        .SOFT_INPUT_ADJUST_PAN);
        webView.setVisibility(View.INVISIBLE);
        districtName=getIntent().getStringExtra("dist_name");
        blockName=getIntent().getStringExtra("blk_name");
        mouzaName=getIntent().getStringExtra("mouja_name");
        // IntentCode must be present and hold at least three parts joined by "##". For example,
        // "19##05##123" gives districtCode "19", blockCode "05" and mouzaCode "123". Fewer parts
        // throw ArrayIndexOutOfBoundsException, and a missing extra throws NullPointerException.
        districtCode=getIntent().getStringExtra("IntentCode").split("##")[0];
        blockCode=getIntent().getStringExtra("IntentCode").split("##")[1];
        mouzaCode=getIntent().getStringExtra("IntentCode").split("##")[2];
        selectOption=getIntent().getStringExtra("SelectOption");
        // SelectOption must be present. "K" and "P" become display labels. Any other value is
        // shown as it is, and searchMode stays 1.
        if (selectOption.equals("K")){
            searchMode=1;
            selectOption="Khatian(\u0996\u09a4\u09bf\u09df\u09be\u09a8)";
        }
        else if (selectOption.equals("P")){
            searchMode=2;
            selectOption="Plot No. (\u09a6\u09be\u0997)";
        }
        selectOptionView.setText(selectOption);
        getIntent().getIntExtra("call_sig",0);
        getIntent().getStringExtra("IntentCode");
        getIntent().getStringExtra("mou_idn");
        // The request runs in the background, and Volley delivers its response on the main thread,
        // so handling waits until onCreate has returned.
        requestTargetMenu();
        khatiyanType=getIntent().getStringExtra("khatiyan_type");
        // Seven values are stored, under d_name, b_name, m_name, d_code, b_code, m_code and
        // selection; selection holds the display label set above, not the raw "K" or "P".
        prefsEditor.putString("d_name",districtName);
        prefsEditor.apply();
        prefsEditor.putString("b_name",blockName);
        prefsEditor.apply();
        prefsEditor.putString("m_name",mouzaName);
        prefsEditor.apply();
        prefsEditor.putString("d_code",districtCode);
        prefsEditor.apply();
        prefsEditor.putString("b_code",blockCode);
        prefsEditor.apply();
        prefsEditor.putString("m_code",mouzaCode);
        prefsEditor.apply();
        prefsEditor.putString("selection",selectOption);
        prefsEditor.apply();

        String pageStart="<html><head><style> </style></head><body width='100%'"+" border='2px'>"+"<center>";
        pageStart+="<img src='file:///android_asset/head.png' height='100px' width='100%'><b>";
        pageStart+="</b></b><br>";
        // Names pass through htmlText, so characters such as < or & in a name cannot break the
        // markup; a null name appears as the text "null".
        headerHtml=pageStart+" >> District(\u099c\u09c7\u09b2\u09be\u0983)"+">> "+htmlText(districtName)+"</b><br>  >> Block(\u09ac\u09cd\u09b2\u0995\u0983)"+">>"+htmlText(blockName)+"</b><br>"+" >> Mouza(\u09ae\u09cc\u099c\u09be\u0983)"+">>"+ htmlText(mouzaName)+"</b></center>"+"</td></tr></table>"+"<br>";

        firstNoInput.setOnKeyListener(new EnterKeyListener(this, 0));
        secondNoInput.setOnKeyListener(new EnterKeyListener(this, 1));
        submit.setOnClickListener(new MainActivityClickListener(this, 1));
        saveButton.setOnClickListener(new MainActivityClickListener(this, 2));

        // Installs a java.net CookieManager as the process-wide CookieHandler, so
        // HttpURLConnection traffic, which Volley's default stack uses, keeps cookies between
        // requests; the WebView has its own separate cookie store and is not affected.
        CookieHandler.setDefault(new CookieManager());

        // JavaScript must be enabled for page scripts to call the bridges registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        webView.setWebViewClient(new MultiModeWebViewClient(this, 4));
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts see these objects as ldMap, ldTnt and ldPsr; from API 17 only methods
        // marked @JavascriptInterface can be called.
        webView.addJavascriptInterface(new MapJsBridge(this), "ldMap");
        webView.addJavascriptInterface(new TenantJsBridge(this), "ldTnt");
        webView.addJavascriptInterface(new PoseserJsBridge(this), "ldPsr");
    }

    /**
     * For example, "A&B" becomes "A&amp;B"; null becomes the four letters "null", the same text
     * string concatenation would give.
     */
    private static String htmlText(String s) {
        return s == null ? "null" : TextUtils.htmlEncode(s);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner and removes the interstitial's full-screen callback, so no callback
        // runs against this destroyed activity.
        if (adBanner != null) adBanner.destroyAd();
        if (interstitial != null) {
            InterstitialAd ad = interstitial.interstitialAd;
            if (ad != null) ad.setFullScreenContentCallback(null);
        }
    }

    @Override
    public final void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume.
        if (adBanner != null) adBanner.pauseAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume zooms the page out one step and then applies a 0.1 zoom factor, which
        // shrinks it further toward the WebView's minimum scale.
        webView.zoomOut();
        webView.zoomBy(0.1f);
        if (adBanner != null) adBanner.resumeAd();
    }
    @Override
    public final void onStart() { super.onStart(); }
    @Override
    public final void onStop() { super.onStop(); }
}
