/*
 * Handles button clicks for two screens, chosen by the kind given at construction: kind 6 checks
 * the plot number typed on the khatian screen and sends a land-record request, and kind 7 opens
 * the wireless settings. The target is cast to the screen class that kind expects, so a mismatched
 * pair fails at click time; any other kind does nothing.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.dialogs.LandRecordRequest;
import app.callback.ScreenCallbacks;
import app.response.ResponseHandler;
import app.settings.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.NetworkFailure;

/**
 * Kind 6: KhatianDetails' button asks the land-record web service for the khatians of the typed
 * plot (answer: ResponseHandler kind 13, failure: ScreenCallbacks kind 12).
 * Kind 7: NetworkFailure's button opens the system network settings.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                KhatianDetails details = (KhatianDetails) target;
                ((InputMethodManager) details.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                String plotNo = details.firstPartInput.getText().toString();
                String subPlotNo = details.secondPartInput.getText().toString();
                // A plot number of only zeros, such as "000" or " 0 " after trimming, is refused;
                // an empty one passes this check and is caught by the next one.
                if (!plotNo.trim().isEmpty() && plotNo.trim().matches("0+")) {
                    Toast.makeText(details, "Invalid Input", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only an exactly empty sub-plot becomes "0", so "12" with no sub-plot is sent as
                // pt1=12, pt2=0, while a blank of spaces is sent unchanged.
                if (subPlotNo.equalsIgnoreCase("")) subPlotNo = "0";
                if (plotNo.trim().isEmpty()) {
                    Toast.makeText(details, details.getString(R.string.error_msg_plotno), Toast.LENGTH_LONG).show();
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("idn", details.idnView.getText().toString());
                params.put("pt1", plotNo);
                params.put("pt2", subPlotNo);
                params.put("reqFrom", "14");
                params.put("password", "RGxcalAoGjA=IE3eilxaQoIeio4HXFa1fJADbJiKIFB6P0xYOE9AI1uKgg32");
                params.put("signature", "1.2.840.113549.1.1.11");
                // The khatian list is emptied before each request, so earlier results are not
                // kept.
                details.khatianList = new ArrayList();
                details.progressBar.setVisibility(View.VISIBLE);
                RequestQueue queue = Volley.newRequestQueue(details.getApplicationContext());
                LandRecordRequest request = new LandRecordRequest(details, new AppPreferences(details, 1).getLiteUrl(
                        "http://164.100.199.166/mobileService/service/PlotInformationMobileService"),
                        new ResponseHandler(details, 13), new ScreenCallbacks(details, 12), params, 1);
                // 10-second timeout, one retry and a backoff multiplier of 1, so the timeout does
                // not grow; caching is off, so each search reaches the service.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                request.setShouldCache(false);
                queue.add(request);
                return;
            }
            case 7:
                ((NetworkFailure) target).startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                return;
        }
    }
}
