/*
 * Turns the dag tathya JSON reply into two parallel lists, one row model and one remarks text per
 * entry, and hands both to the screen's recycler view.
 */
package listeners;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.dialog.MultiTypeAdapter;
import app.handlers.SheetInfo;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_DagerTathya;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Kind 6: the dag tathya reply (a JSON array of rows with ownerType, totalArea, plotNo, shareArea
 * and remarks) becomes the screen's list; a row shows its remarks button when remarks are given.
 */
public final class ResponseListener implements Response.Listener {
    public final Lite_DagerTathya activity;
    public final int kind;

    public ResponseListener(Lite_DagerTathya activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        ArrayList<SheetInfo> sheets = new ArrayList<>();
        ArrayList<String> remarks = new ArrayList<>();
        try {
            JSONArray rows = new JSONArray((String) response);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // A missing remarks key becomes "", and the row's flag is "1" only when the
                // remarks are non-empty: "see note" gives "1", absent remarks give "0".
                String remark = row.optString("remarks", "");
                sheets.add(new SheetInfo(row.optString("ownerType"), row.optString("totalArea"), row.optString("plotNo"),
                        row.optString("shareArea"), remark.isEmpty() ? "0" : "1"));
                remarks.add(remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse failure too, so the dialog closes and the list is replaced even then.
        activity.progressDialog.dismiss();
        activity.rows = sheets;
        activity.remarks = remarks;
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(new MultiTypeAdapter(activity, sheets, remarks));
    }
}
