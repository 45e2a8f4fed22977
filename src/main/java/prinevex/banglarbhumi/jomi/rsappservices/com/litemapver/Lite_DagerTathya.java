package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ResponseListener;

import c3.h_2;

import g.e_2;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.callbacks.DispatchHandler;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import v2.g_2;
import v2.m_2;
import v2.o_2;

public class Lite_DagerTathya extends AppCompatActivity {
    public RecyclerView r_view;
    public ArrayList datalist;
    public ProgressDialog progressDialog;
    public String url;
    public ArrayList rvitems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dager_tathya);
        url = getIntent().getStringExtra("url1");
        Log.d("url", url);
        r_view = (RecyclerView) findViewById(R.id.recyclerview);
        progressDialog = new ProgressDialog(Lite_DagerTathya.this);
        progressDialog.setMessage("Loading Data from Server....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); //shows progress dialog to the user..
        o_2 request = new o_2(0, url, new ResponseListener(this, 6), new DispatchHandler(this, 21));
        request.k = new h_2(30000,3);
        u2.m_2 requestQueue = new u2.m_2(new g_2(getCacheDir(),1024*1024, 0),new e_2(new m_2(null)));
        requestQueue.j();
        requestQueue.a(request);
    }

}
