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

import g.d_2;
import g.q_2;

import app.dialog.AlertDialogListener;

import app.handlers.ConsumeLongClickListener;
import app.handlers.MouzaDialogListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class Lite_Lawactivity extends q_2 {
    public static final int noneType = 0;
    public WebView wv;
    public int des_int=0;
    public FloatingActionButton fab;
    public String distname;
    public String blkname;
    public String mouzalist;
    public BottomBannerAdController lifecycleHelper;
    public NewsInterstitialAd dataHelper;

    @Override
    public final void onBackPressed() {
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
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);  //Setting the arrow navigation (UP BUTTON)
        getSupportActionBar().o();
        toolbar.setNavigationOnClickListener(new AlertDialogListener(this, 9));
        this.lifecycleHelper = new BottomBannerAdController(this);
        this.lifecycleHelper.loadBanner();
        this.dataHelper = new NewsInterstitialAd(this);
        wv = (WebView) findViewById(R.id.webview);
        wv.getSettings().setJavaScriptEnabled(true);  //allows making javascript call
        wv.setOnLongClickListener(new ConsumeLongClickListener()); //disabling context menu (popup when long click on text found in webview)
        wv.setLongClickable(false);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);

        final Intent intent = getIntent();
        des_int = intent.getIntExtra("type", 0);
        final Intent blk = getIntent();
        distname = blk.getStringExtra("dist_name");
        blkname = blk.getStringExtra("blk_name");
        fab = (FloatingActionButton) findViewById(R.id.save);
        Intent dd = getIntent();
        mouzalist = dd.getStringExtra("mouza_list");

        if (des_int == 2) {
            wv.loadUrl("file:///android_asset/lawt.html");
        }
        if (des_int == 1) {
            wv.loadUrl("file:///android_asset/infor.html");
        }
        if (des_int == 3) {
            setTitle("Mouza List");
            wv.loadUrl("file:///android_asset/mouza_list.html");
        }
        if (des_int == 4) {
            setTitle("মৌজার লিস্ট দেখুন");
            wv.loadUrl("file:///android_asset/land_classification.html");
        }

        fab.setOnClickListener(new d_2(this, 9));
        wv.setWebViewClient(new MultiModeWebViewClient(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.destroyAd();
        }
        if (this.dataHelper != null) {
            this.dataHelper.clearCallback();
        }
    }

    @Override
    public final void onPause() {
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.resumeAd();
        }
        super.onResume();
    }
}
