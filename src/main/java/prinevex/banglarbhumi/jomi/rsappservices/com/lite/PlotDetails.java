/*
 * Screen that, on creation, reads an identifier, a plot number and a sub-plot number from the
 * launching intent and posts them as a plot-information request to a remote service. The reply
 * goes to a ResponseHandler and a ScreenCallbacks object, both built with this activity, so the
 * list fields declared here are reachable from those classes. The display language is taken from
 * the saved "Language" preference when one exists, otherwise from the device locale.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.hearing.LandRecordAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.Volley;

import app.callback.ScreenCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.google.gson.Gson;

import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.LandRecordRequest;
import app.settings.AppPreferences;

import app.response.ResponseHandler;

import com.android.volley.DefaultRetryPolicy;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class PlotDetails extends AppCompatActivity {
    /**
     * Public raw lists. onCreate creates plotList, possessorRecords and possessorMaps empty and
     * does not fill them in this class.
     */
    public ArrayList plotList;
    public LandRecordAdapter plotAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SharedPreferences preferences;
    public LinearLayout plotDisplayLayout, backgroundLayout;
    public ArrayList possessorRecords,possessorMaps;
    public String language="";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_plot_details);
        progressBar = findViewById(R.id.progressBar);
        // Tints the indeterminate spinner by multiplying its drawable with the white colour
        // resource.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        plotList = new ArrayList<>();
        possessorRecords = new ArrayList<>();
        Intent intent = getIntent();
        String idnhs = intent.getStringExtra("idn");
        String ptNo = intent.getStringExtra("kt1");
        String subPlotNo = intent.getStringExtra("kt2");
        plotDisplayLayout = findViewById(R.id.plot_display);
        backgroundLayout = findViewById(R.id.background_img);
        language = Locale.getDefault().getLanguage();
        // A saved "Language" preference overrides the locale, e.g. device "en" with a stored "bn"
        // gives "bn".
        if (preferences.contains("Language")) {
            language = preferences.getString("Language", "");
        }
        // Every branch sets the same background drawable, so the language value does not change
        // this screen.
        if (language.equalsIgnoreCase("en")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else if (language.equalsIgnoreCase("bn")) {
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        } else
            backgroundLayout.setBackgroundResource(R.drawable.banglarbhumi_lite);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        possessorMaps = new ArrayList<>();
        // The "kt1" extra must be present, since a null value would throw here. An empty value
        // shows an error toast and sends no request.
        if (ptNo.equalsIgnoreCase("")) {
            Toast.makeText(this, this.getString(R.string.error_msg_khatian_no), Toast.LENGTH_LONG).show();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("idn",  idnhs);
                object.put("pt1", ptNo);
                object.put("pt2", subPlotNo);
                // Besides the three plot fields, the body carries fixed reqFrom, password and
                // signature values.
                object.put("reqFrom", "14");
                object.put("password", "RGxcalAoGjA=IE3eilxaQoIeio4HXFa1fJADbJiKIFB6P0xYOE9AI1uKgg32");
                object.put("signature", "1.2.840.113549.1.1.11");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The spinner is shown before queuing and is not hidden anywhere in this class.
            progressBar.setVisibility(View.VISIBLE);
            String jsonParam = object.toString();
            // Round-trips the JSON through Gson to get a HashMap with the same keys, which becomes
            // the request parameters.
            HashMap params = new Gson().fromJson(jsonParam, HashMap.class);
            RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
            ((DiskBasedCache) queue.getCache()).clear();
            // The default URL passes through AppPreferences.getLiteUrl. The numbers 14, 13 and 3
            // are selectors interpreted inside those classes.
            LandRecordRequest landRecordRequest = new LandRecordRequest(this, new AppPreferences(this, 1).getLiteUrl("http://164.100.199.166/mobileService/service/KhatianWisePlotInformationMobileService"), new ResponseHandler(this, 14), new ScreenCallbacks(this, 13), params, 3);
            // The first attempt times out after 10 s. The single retry adds 10000 × 1, so it waits
            // 20 s.
            landRecordRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
            landRecordRequest.setShouldCache(false);
            queue.add(landRecordRequest);

        }


    }
}
