/*
 * Fetches data from the address given in the launching intent using one Volley GET, with a
 * blocking progress dialog shown while it waits. onCreate builds a private request queue with a 1
 * MiB disk cache and queues the request, with both callbacks bound to this activity. onDestroy
 * stops that queue.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ResponseListener;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.BasicNetwork;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.callbacks.DispatchHandler;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Request;

public class Lite_DagerTathya extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList rows;
    public ProgressDialog progressDialog;
    public String url;
    public ArrayList remarks;
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dager_tathya);
        // The page to fetch comes only from the url1 extra; the same value is logged and then
        // requested.
        url = getIntent().getStringExtra("url1");
        Log.d("url", url);
        recyclerView = findViewById(R.id.recyclerview);
        progressDialog = new ProgressDialog(Lite_DagerTathya.this);
        progressDialog.setMessage("Loading Data from Server....");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be closed by touching outside it, and this class never dismisses it.
        progressDialog.show(); //shows progress dialog to the user..
        // Following Volley's StringRequest contract, ResponseListener mode 6 receives the body
        // text on success and DispatchHandler mode 21 receives the failure.
        StringRequest request = new StringRequest(Request.Method.GET, url, new ResponseListener(this, 6), new DispatchHandler(this, 21));
        // Each attempt gets 30 s and there are up to 3 retries; a multiplier of 1 keeps every
        // timeout at 30 s, so an unreachable server keeps the dialog up for about 4 × 30 = 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,3,1f));
        // The cache is capped at 1024*1024 = 1,048,576 bytes in the app cache directory, and this
        // queue belongs to this screen alone.
        requestQueue = new RequestQueue(new DiskBasedCache(getCacheDir(),1024*1024),new BasicNetwork(new HurlStack()));
        requestQueue.start();
        requestQueue.add(request);
    }

    @Override
    public final void onDestroy() {
        // The queue's dispatcher threads end with the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
