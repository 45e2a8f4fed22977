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

import c3.h_2;

import com.google.android.gms.internal.measurement.u3_2;

import app.db.LiteDatabaseHelper;

import g.q_2;

import app.handlers.SavedCredentials;
import app.handlers.MouzaMapCallback;
import app.handlers.CipherUtils;
import app.handlers.MouzaCentroidCallback;
import app.handlers.FormPostRequest;
import app.handlers.MouzaErrorHandler;
import app.handlers.MouzaSheetRequest;
import app.handlers.LoginResponseHandler;
import app.handlers.MouzaDashboardClickListener;
import app.handlers.SpinnerSelectionListener;

import app.dialog.AlertDialogListener;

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

import u2.m_2;

public class Lite_Mouza_map_dashboard extends q_2 {
    public final int retryLimit = 5;
    public static final int initialMode = 0;
    public static String md5(String pwd) {
        MessageDigest digest;
        String hashword = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(pwd.getBytes());
            byte[] passbite = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte bt : passbite) {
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

    public Spinner spinner_dis, spinner_block, spinner_mouza, spinner_sheet_no;
    public String sht_no = null, mouza_code;
    public Button s_btn;
    public RadioButton bengali, english;
    public String[] district_name, district_code;
    public ArrayList spin_items = new ArrayList();
    public final ArrayList blks = new ArrayList();
    public final ArrayList mouzas = new ArrayList();
    public final ArrayList sheet = new ArrayList();
    public final ArrayList dists = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public ProgressBar pb1;
    public int state = 0;
    public TextView mouza_t;
    public ArrayList mouza_dbio;
    public ArrayList resultItems;
    public ArrayList sheetItems;
    public NestedScrollView report;

    public LiteDatabaseHelper conc;
    public String main_d_code, main_b_code;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String userName, pwd;
    public String baseLink;
    public String key;
    public String infoText;
    public ProgressDialog progDialog1;
    public NativeAdHolder ad_show;

    public final String[] key_values0 = new String[15];
    public final String[] key_values1 = new String[15];


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouza_map_dashboard);
        setTitle("Mouza Map Sheet ");
        ad_show = new NativeAdHolder(this);
        runOnUiThread(new com.unity3d.services.ads.gmascar.managers.a_2(ad_show, 7));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);  //Setting the arrow navigation (UP BUTTON)
        getSupportActionBar().o();
        toolbar.setNavigationOnClickListener(new AlertDialogListener(this, 10));
        this.baseLink = "https://";
        this.progDialog1 = new ProgressDialog(this);
        this.progDialog1.setMessage("Please Wait...");
        this.progDialog1.setCanceledOnTouchOutside(false);
        this.progDialog1.show();
        this.district_name = getResources().getStringArray(R.array.h_value);
        this.district_code = getResources().getStringArray(R.array.k_value);
        int y_pos = 0;
        while (y_pos < this.district_code.length) {
            this.key_values0[y_pos] = CipherUtils.toPlainText(this.district_code[y_pos]);//gets dcode
            this.key_values1[y_pos] = CipherUtils.toPlainText(this.district_name[y_pos]);//gets dname
            y_pos++;
        }

        this.conc = new LiteDatabaseHelper(this, 1);
        final File db_pth = getApplicationContext().getDatabasePath("lite.db");
        if (!db_pth.exists()) { //if not data base exists then copying database from asset folder
            conc.getReadableDatabase();
            if (conc.database != null) {
                conc.database.close();
            }
            boolean copy_success = false;
            try {
                final InputStream ipds = getAssets().open("lite.db");
                final OutputStream opds = new FileOutputStream(getDatabasePath("lite.db"));
                byte[] buffer = new byte[1024];
                int inLen;
                while ((inLen = ipds.read(buffer)) > 0) {
                    opds.write(buffer, 0, inLen);
                }
                opds.flush();
                opds.close();
                copy_success = true;
                android.util.Log.w("MainActivity", "DB copied");
            } catch (Exception e) {
                Toast.makeText(this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            if (!copy_success) {
                return;
            }
        }
        this.spinner_dis = (Spinner) findViewById(R.id.dis);
        this.spinner_block = (Spinner) findViewById(R.id.block);
        this.spinner_mouza = (Spinner) findViewById(R.id.mouza);
        this.spinner_sheet_no = (Spinner) findViewById(R.id.sheet_no);
        this.bengali = (RadioButton) findViewById(R.id.bengali);
        this.english = (RadioButton) findViewById(R.id.english);
        this.pb1 = (ProgressBar) findViewById(R.id.pb);
        this.s_btn = (Button) findViewById(R.id.submit);
        this.report = (NestedScrollView) findViewById(R.id.body);
        TextView title = (TextView) findViewById(R.id.title);
        this.s_btn.setEnabled(false);
        this.s_btn.getBackground().setAlpha(128);
        this.mouza_t = (TextView) findViewById(R.id.mouza_text);
        this.mouza_t.setOnClickListener(new MouzaDashboardClickListener(this, 0));
        if (this.state == 0) {
            this.bengali.setChecked(true);
        } else {
            this.english.setChecked(true);
        }
        this.bengali.setOnClickListener(new MouzaDashboardClickListener(this, 1));
        this.english.setOnClickListener(new MouzaDashboardClickListener(this, 2));
        DelayedActionTimer delayedAction = new DelayedActionTimer(this, 3000, 3000, 8);
        delayedAction.start();
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        this.s_btn.setOnClickListener(new MouzaDashboardClickListener(this, 3));
        this.prefs = getApplicationContext().getSharedPreferences("v_choice", 0);
        this.editor = this.prefs.edit();
        this.editor.putInt("ad_choice", 0);
        this.editor.apply();
        this.editor.putInt("app_v_ads_sig", 0);
        this.editor.apply();

        if (this.state == 0) {
            this.dists.add("-----জেলা-----");
            this.blks.add("-----ব্লক-----");
            this.mouzas.add("-----মৌজা-----");
        } else {
            this.dists.add("---District---");
            this.blks.add("---Block---");
            this.mouzas.add("---Mouza---");
        }
        this.conc = new LiteDatabaseHelper(this, 1);
        this.mouza_dbio = conc.findDCodeItems();
        Intent slip_intent = getIntent();
        if (this.mouza_dbio.size() > 0) {
            for (int i = 0; i < this.mouza_dbio.size(); i++) {
                this.spin_items = this.dists;
                if (this.state == 0) {
                    this.dists.add("[" + ((SavedCredentials) this.mouza_dbio.get(i)).name + "]" + ((SavedCredentials) this.mouza_dbio.get(i)).code);

                } else {
                    this.dists.add("[" + ((SavedCredentials) this.mouza_dbio.get(i)).name + "]" + ((SavedCredentials) this.mouza_dbio.get(i)).v_p);

                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, dists);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_dis.setAdapter(dataAdapter);
        this.spinner_dis.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        this.spinner_block.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        this.spinner_mouza.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        this.spinner_sheet_no.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));// sets listener for sheet spinner
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.progDialog1 != null && this.progDialog1.isShowing()) {
            this.progDialog1.dismiss();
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
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == R.id.action_note_mouzamap) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Note:");
            builder.setMessage("এখানে মৌজার সব Sheet  নাও থাকতে পারে। আপনি যদি আপনার কাঙ্খিত মৌজাটির ম্যাপ খুঁজে না পান তাহলে আপনাদের স্থানী\u09df ভূমি দফতর অফিস এ যোগাযোগ করুন। এখানে  শুধুমাত্র 'banglarbhumi.gov.in' Portal -এ যে মৌজাগুলি উপলব্ধ আছে কেবল সেগুলিই পাবেন।");
            builder.setPositiveButton("Ok", new DialogActionListener(4));
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void login(final String key) {
        final String username = prefs.getString("userId", "");
        final String CliKey = CipherUtils.primaryKey;
        String lr = "RGxycyMxMjM=" + Base64.encodeToString(username.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        final String pwd = md5(prefs.getString("password", ""));
        final String md = md5(pwd + key);
        final String bs = baseLink;
        String loginLink = bs + "banglarbhumi.gov.in/BanglarBhumi/login.action";
        FormPostRequest mrq = new FormPostRequest(this, loginLink, new LoginResponseHandler(this), new MouzaCentroidCallback(this), lr, md, key);
        mrq.k = new h_2(30000, 2);
        m_2 requestQueue = u3_2.F(getBaseContext(), null);
        requestQueue.a(mrq);
        requestQueue.j();

    }

    public final void loadSheetNumbers() {
        String bs = baseLink;
        String dist = this.main_d_code;
        String blk = this.main_b_code;
        String mdcb = this.mouza_code;
        int method = 0;
        MouzaSheetRequest ms = new MouzaSheetRequest(this, method, bs + "banglarbhumi.gov.in/BanglarBhumi/populateSheetNoList_mapInfo.action?lstDistrictCode1=" + dist + "&lstBlockCode1=" + blk + "&lstMouzaCode=" + mdcb + "&lstMapType=LR&ajax=true", new MouzaMapCallback(this, 2), new MouzaErrorHandler(this, 1), 4);
        ms.k = new h_2(30000, 2);
        m_2 requestQueue = u3_2.F(getBaseContext(), null);
        requestQueue.a(ms);
        requestQueue.j();
    }

    public final void loadLayerData() {
        int method = 1;
        MouzaSheetRequest ml = new MouzaSheetRequest(this, method, "https://banglarbhumi.gov.in/BanglarBhumi/sheetMap_populateLayerData?lstSheetNo=0", new MouzaCentroidCallback(this), new MouzaMapCallback(this, 1), 2);
        ml.k = new h_2(30000, 2);
        m_2 requestQueue = u3_2.F(getBaseContext(), null);
        requestQueue.a(ml);
        requestQueue.j();
    }


    public final void fillTranslations(HashMap param) {
        param.put(this.key_values0[0], this.key_values1[0]);
        param.put(this.key_values0[1], this.key_values1[1]);
        param.put(this.key_values0[3], this.key_values1[3]);
        param.put(this.key_values0[4], this.key_values1[4]);
        param.put(this.key_values0[5], this.key_values1[5]);
        param.put(this.key_values0[6], this.key_values1[6]);
        param.put(this.key_values0[7], this.key_values1[7]);
        param.put(this.key_values0[8], this.key_values1[8]);
        param.put(this.key_values0[9], this.key_values1[9]);
        param.put(this.key_values0[10], this.key_values1[10]);
        param.put(this.key_values0[11], this.key_values1[11]);
    }
}
