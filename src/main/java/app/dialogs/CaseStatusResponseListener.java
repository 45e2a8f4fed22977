package app.dialogs;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.cases.CaseRecord;
import app.dialog.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseStatusDetail;

/**
 * Answer of HearingDetailsWebServiceMobileService for CaseStatusDetail. The envelope is the one of
 * the other land-record services: {"message": "Success", "result": "<JSON array as a string>"};
 * rows with ERROR "1" are hearings with CASE_NO, CASE_DATE, APPLICANT_NAME, APPLICANT_ADDRESS,
 * CASE_STATUS, OFFICE_NAME, HEARING_DATE_TIME, JUDGEMENT_CODE (these row keys are not in the code);
 * any other ERROR is a text shown in an alert, as are a failed request and an unreadable answer.
 */
public final class CaseStatusResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final CaseStatusDetail activity;

    public CaseStatusResponseListener(CaseStatusDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        activity.mainProgressBar.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray rows = new JSONArray(obj.getString("result"));
            if (!obj.getString("message").equals("Success")) {
                activity.showAlert(rows.getJSONObject(0).getString("message"));
                return;
            }
            activity.entries = new ArrayList();
            String error = "";
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (!row.getString("ERROR").equalsIgnoreCase("1")) {
                    error = row.getString("ERROR");
                    continue;
                }
                activity.entries.add(new CaseRecord(row.getString("CASE_NO"), row.getString("CASE_DATE"),
                        row.getString("APPLICANT_NAME"), row.getString("APPLICANT_ADDRESS"),
                        row.getString("CASE_STATUS"), row.getString("OFFICE_NAME"),
                        row.getString("HEARING_DATE_TIME"), row.getString("JUDGEMENT_CODE")));
            }
            if (activity.entries.isEmpty()) {
                activity.caseDisplayLayout.setVisibility(View.GONE);
                activity.showAlert(error);
                return;
            }
            activity.detailList.setAdapter(new MultiTypeAdapter(activity, activity.entries, 1));
            activity.caseDisplayLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            activity.showAlert(e.getMessage());
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.mainProgressBar.setVisibility(View.GONE);
        activity.showAlert(String.valueOf(error));
    }
}
