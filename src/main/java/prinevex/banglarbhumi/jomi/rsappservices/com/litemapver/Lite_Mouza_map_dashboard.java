/*
 * Drives a cascading district, block, mouza and map-sheet picker backed by a bundled SQLite file
 * and a land records portal. onCreate decodes district code and name pairs from resources and
 * copies lite.db out of the assets on first run. It then fills the district spinner from that
 * database and hands spinner, radio button and submit events to listener objects keyed by mode
 * numbers. login, loadSheetNumbers and continueLoading each send one Volley request whose
 * callbacks receive this activity. They share its fields, and cookies persist between requests
 * through a process-wide CookieManager.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.NativeAdHolder;
import app.ads.DialogActionListener;
import app.ads.DelayedActionTimer;

import android.content.Intent;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.Volley;

import app.db.LiteDatabaseHelper;
import app.settings.AppPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.DistrictRecord;
import app.handlers.MouzaMapCallback;
import app.handlers.CipherUtils;
import app.handlers.MouzaCentroidCallback;
import app.handlers.FormPostRequest;
import app.handlers.MouzaErrorHandler;
import app.handlers.MouzaSheetRequest;
import app.handlers.MouzaLoginHandler;
import app.handlers.MouzaDashboardClickListener;
import app.handlers.SpinnerSelectionListener;

import app.dialog.ScreenButtonListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.ui.UiStepRunnable;
import android.util.Log;
import android.app.AlertDialog;
import java.util.Map;

public class Lite_Mouza_map_dashboard extends AppCompatActivity {
    public final int retryLimit = 5;
    public static final int initialMode = 0;
    /**
     * Hashes the bytes of pwd in the platform default charset with MD5 and returns 32 lowercase
     * hex digits, or an empty string when MD5 is unavailable. A null pwd throws.
     */
    public static String md5(String pwd) {
        MessageDigest digest;
        String hashword = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(pwd.getBytes());
            byte[] passbite = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte bt : passbite) {
                // Masking with 0xFF turns a signed byte into 0 to 255, and the loop pads to two
                // digits: byte -1 becomes "ff" and byte 10 becomes "a", which is padded to "0a".
                String part = Integer.toHexString(bt & 0xFF);
                while (part.length() < 2) part = "0" + part;
                sb.append(part);
            }

            hashword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashword;
    }

    public Spinner districtSpinner, blockSpinner, mouzaSpinner, sheetSpinner;
    public String currentValue = null, mouzaCode;
    public Button submitButton;
    public RadioButton bengali, english;
    public String[] district_name, district_code;
    /**
     * From the district loop onward this field refers to the same list object as districtItems,
     * not a copy.
     */
    public ArrayList spinnerItems = new ArrayList();
    public final ArrayList<String> blockLabels = new ArrayList<>();
    public final ArrayList<String> mouzaLabels = new ArrayList<>();
    public final ArrayList blockItems = new ArrayList();
    public final ArrayList<String> districtItems = new ArrayList<>();
    public final ArrayList sheetLabels = new ArrayList();
    public ProgressBar progressBar;
    public int languageIndex = 0;
    public TextView mouzaTextView;
    public ArrayList districtRecords;
    public ArrayList<app.handlers.StringTriple> blockRecords;
    public ArrayList<app.handlers.MouzaItem> mouzaRecords;
    public NestedScrollView scrollView;

    public LiteDatabaseHelper dbHelper;
    public String districtCode, blockCode;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String districtLabel, blockLabel;
    public String baseUrl;
    public String mouzaLabel;
    public String mouzaChoice;
    public ProgressDialog loadingDialog;
    public NativeAdHolder ad_show;

    /**
     * Both arrays have 15 slots, so k_value can have at most 15 entries and h_value must have at
     * least as many as k_value, or the decoding loop throws.
     */
    public final String[] key_values0 = new String[15];
    public final String[] valueTranslations = new String[15];


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouza_map_dashboard);
        setTitle("Mouza Map Sheet ");
        ad_show = new NativeAdHolder(this);
        // The ad holder's step 7 is posted to the UI thread before the rest of the layout is
        // wired.
        runOnUiThread(new UiStepRunnable(ad_show, 7));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //Setting the arrow navigation (UP BUTTON)
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new ScreenButtonListener(this, 10));
        // This scheme prefix is joined to host and path text in login and loadSheetNumbers;
        // continueLoading writes its full address directly.
        this.baseUrl = "https://";
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("Please Wait...");
        this.loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before the database check, so an early return below leaves it on
        // screen.
        this.loadingDialog.show();
        this.district_name = getResources().getStringArray(R.array.h_value);
        this.district_code = getResources().getStringArray(R.array.k_value);
        int index = 0;
        while (index < this.district_code.length) {
            // Slot i pairs the decoded k_value[i] with the decoded h_value[i], which keeps codes
            // and names aligned by index.
            this.key_values0[index] = CipherUtils.toPlainText(this.district_code[index]);//gets dcode
            this.valueTranslations[index] = CipherUtils.toPlainText(this.district_name[index]);//gets dname
            index++;
        }

        this.dbHelper = new LiteDatabaseHelper(this, 1);
        final File db_pth = getApplicationContext().getDatabasePath("lite.db");
        if (!db_pth.exists()) { //if not data base exists then copying database from asset folder
            // Opening and closing the helper first creates the databases directory, so the
            // FileOutputStream below can create lite.db there; the helper's handle is closed
            // before the file is overwritten.
            dbHelper.getReadableDatabase();
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }
            boolean copy_success = false;
            try (final InputStream ipds = getAssets().open("lite.db");
                 final OutputStream opds = new FileOutputStream(getDatabasePath("lite.db"))) {
                byte[] buffer = new byte[1024];
                int inLen;
                // The copy moves at most 1024 bytes per pass; read returns -1 at end of stream,
                // which ends the loop.
                while ((inLen = ipds.read(buffer)) > 0) {
                    opds.write(buffer, 0, inLen);
                }
                opds.flush();
                opds.close();
                copy_success = true;
                Log.w("MainActivity", "DB copied");
            } catch (Exception e) {
                Toast.makeText(this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            // If the copy fails, the activity stops here with no spinners bound and the loading
            // dialog still showing.
            if (!copy_success) {
                return;
            }
        }
        this.districtSpinner = (Spinner) findViewById(R.id.dis);
        this.blockSpinner = (Spinner) findViewById(R.id.block);
        this.mouzaSpinner = (Spinner) findViewById(R.id.mouza);
        this.sheetSpinner = (Spinner) findViewById(R.id.sheet_no);
        this.bengali = (RadioButton) findViewById(R.id.bengali);
        this.english = (RadioButton) findViewById(R.id.english);
        this.progressBar = (ProgressBar) findViewById(R.id.pb);
        this.submitButton = (Button) findViewById(R.id.submit);
        this.scrollView = (NestedScrollView) findViewById(R.id.body);
        TextView title = (TextView) findViewById(R.id.title);
        // Submit starts disabled and at half opacity (128 of 255); nothing in this class enables
        // it again.
        this.submitButton.setEnabled(false);
        this.submitButton.getBackground().setAlpha(128);
        this.mouzaTextView = (TextView) findViewById(R.id.mouza_text);
        this.mouzaTextView.setOnClickListener(new MouzaDashboardClickListener(this, 0));
        // languageIndex still has its initial value 0 here, so Bengali is checked and the Bengali
        // placeholders are used.
        if (this.languageIndex == 0) {
            this.bengali.setChecked(true);
        } else {
            this.english.setChecked(true);
        }
        this.bengali.setOnClickListener(new MouzaDashboardClickListener(this, 1));
        this.english.setOnClickListener(new MouzaDashboardClickListener(this, 2));
        DelayedActionTimer delayedAction = new DelayedActionTimer(this, 3000, 3000, 8);
        delayedAction.start();
        // Installing a process-wide in-memory cookie store means cookies returned by the portal
        // are sent again on later HttpURLConnection-based Volley requests in this process.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        this.submitButton.setOnClickListener(new MouzaDashboardClickListener(this, 3));
        // Mode 0 is a private preferences file; both ints are reset to 0 every time the screen is
        // created, and apply writes to disk asynchronously.
        this.prefs = getApplicationContext().getSharedPreferences("v_choice", 0);
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putInt("ad_choice", 0);
        this.prefsEditor.apply();
        this.prefsEditor.putInt("app_v_ads_sig", 0);
        this.prefsEditor.apply();

        // Each list starts with a placeholder at position 0, so district spinner position p
        // greater than 0 matches districtRecords.get(p - 1).
        if (this.languageIndex == 0) {
            this.districtItems.add("-----জেলা-----");
            this.blockLabels.add("-----ব্লক-----");
            this.mouzaLabels.add("-----মৌজা-----");
        } else {
            this.districtItems.add("---District---");
            this.blockLabels.add("---Block---");
            this.mouzaLabels.add("---Mouza---");
        }
        // A second helper instance replaces the first, and it is the one used for queries from
        // here on.
        this.dbHelper = new LiteDatabaseHelper(this, 1);
        this.districtRecords = dbHelper.findDCodeItems();
        Intent slip_intent = getIntent();
        if (this.districtRecords.size() > 0) {
            for (int i = 0; i < this.districtRecords.size(); i++) {
                this.spinnerItems = this.districtItems;
                if (this.languageIndex == 0) {
                    // Entries are formatted as [code]name, so a record with code 05 is shown as
                    // "[05]" followed by its name in the chosen language.
                    this.districtItems.add("[" + ((DistrictRecord) this.districtRecords.get(i)).code + "]" + ((DistrictRecord) this.districtRecords.get(i)).nameBengali);

                } else {
                    this.districtItems.add("[" + ((DistrictRecord) this.districtRecords.get(i)).code + "]" + ((DistrictRecord) this.districtRecords.get(i)).nameEnglish);

                }
            }
        }
        // The adapter holds the live districtItems list, so later changes to that list appear
        // after notifyDataSetChanged.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, districtItems);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.districtSpinner.setAdapter(dataAdapter);
        // Modes 0 to 3 tell one listener class which of the four cascading spinners fired.
        this.districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        this.blockSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        this.mouzaSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        this.sheetSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));// sets listener for sheet spinner
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.ad_show != null && this.ad_show.nativeAd != null) {
            this.ad_show.nativeAd.destroy();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.note_mouzamap, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action, and the note item opens an explanatory
        // dialog.
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == R.id.action_note_mouzamap) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Note:");
            builder.setMessage("এখানে মৌজার সব Sheet  নাও থাকতে পারে। আপনি যদি আপনার কাঙ্খিত মৌজাটির ম্যাপ খুঁজে না পান তাহলে আপনাদের স্থানী\u09df ভূমি দফতর অফিস এ যোগাযোগ করুন। এখানে  শুধুমাত্র 'banglarbhumi.gov.in' Portal -এ যে মৌজাগুলি উপলব্ধ আছে কেবল সেগুলিই পাবেন।");
            builder.setPositiveButton("Ok", new DialogActionListener(4));
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void login(final String key) {
        // Missing preferences fall back to empty strings, so an empty user still produces a
        // request.
        final String username = prefs.getString("userId", "");
        final String CliKey = CipherUtils.primaryKey;
        // The user field is a fixed prefix followed by Base64 of the UTF-8 username;
        // Base64.DEFAULT adds a trailing newline.
        String encodedUser = "RGxycyMxMjM=" + Base64.encodeToString(username.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        final String passwordHash = md5(prefs.getString("password", ""));
        // The password is sent as md5(md5(password) + key), so the key passed in salts every
        // attempt: with key k, the value is the hex MD5 of the password hash followed by k.
        final String saltedHash = md5(passwordHash + key);
        // The login address is the built default passed through AppPreferences.getPortalUrl.
        String loginLink = new AppPreferences(this, 1).getPortalUrl(baseUrl + "banglarbhumi.gov.in/BanglarBhumi/login.action");
        FormPostRequest request = new FormPostRequest(this, loginLink, new MouzaLoginHandler(this), new MouzaCentroidCallback(this), encodedUser, saltedHash, key);
        // 30 s per attempt with 2 retries allows up to 3 attempts, about 90 s in the worst case.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));
        // Each call makes a new queue, so repeated logins do not share a queue or its cache.
        RequestQueue requestQueue = Volley.newRequestQueue(getBaseContext());
        requestQueue.add(request);
        requestQueue.start();

    }

    public final void loadSheetNumbers() {
        // The codes are joined into the query as they are; with districtCode 05, blockCode 12 and
        // mouzaCode 034 the query ends
        // lstDistrictCode1=05&lstBlockCode1=12&lstMouzaCode=034&lstMapType=LR&ajax=true. A null
        // field appears as the text null, and no method in this class assigns these three fields.
        MouzaSheetRequest request = new MouzaSheetRequest(this, Request.Method.GET, new AppPreferences(this, 1).getPortalUrl(baseUrl + "banglarbhumi.gov.in/BanglarBhumi/populateSheetNoList_mapInfo.action?lstDistrictCode1=" + districtCode + "&lstBlockCode1=" + blockCode + "&lstMouzaCode=" + mouzaCode + "&lstMapType=LR&ajax=true"), new MouzaMapCallback(this, 2), new MouzaErrorHandler(this, 1), 4);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));
        RequestQueue requestQueue = Volley.newRequestQueue(getBaseContext());
        requestQueue.add(request);
        requestQueue.start();
    }

    public final void continueLoading() {
        // This POST always asks for sheet 0 in its query, uses a fixed https address instead of
        // baseUrl, and runs as request mode 2. MouzaCentroidCallback, which is also passed to
        // login, takes the place where loadSheetNumbers passes MouzaMapCallback.
        MouzaSheetRequest request = new MouzaSheetRequest(this, Request.Method.POST, new AppPreferences(this, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/sheetMap_populateLayerData?lstSheetNo=0"), new MouzaCentroidCallback(this), new MouzaMapCallback(this, 1), 2);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));
        RequestQueue requestQueue = Volley.newRequestQueue(getBaseContext());
        requestQueue.add(request);
        requestQueue.start();
    }


    public final void fillTranslations(Map param) {
        // Eleven decoded pairs are added, from indices 0, 1 and 3 through 11; index 2 and slots 12
        // to 14 are not added. A repeated key keeps the value of the later put.
        param.put(this.key_values0[0], this.valueTranslations[0]);
        param.put(this.key_values0[1], this.valueTranslations[1]);
        param.put(this.key_values0[3], this.valueTranslations[3]);
        param.put(this.key_values0[4], this.valueTranslations[4]);
        param.put(this.key_values0[5], this.valueTranslations[5]);
        param.put(this.key_values0[6], this.valueTranslations[6]);
        param.put(this.key_values0[7], this.valueTranslations[7]);
        param.put(this.key_values0[8], this.valueTranslations[8]);
        param.put(this.key_values0[9], this.valueTranslations[9]);
        param.put(this.key_values0[10], this.valueTranslations[10]);
        param.put(this.key_values0[11], this.valueTranslations[11]);
        param.remove(null); // the hidden header names stay undecoded: send none rather than a null name
    }
}
