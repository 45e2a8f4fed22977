/*
 * Handles clicks on the buttons of the mouza map dashboard; buttonIndex picks the action. Index 0
 * opens a searchable dialog over the dashboard's mouza labels. Indexes 1 and 2 reset every spinner
 * and list, then refill the district spinner from LiteDatabaseHelper in Bengali or English and set
 * languageIndex to match. Any other index shows loadingDialog and posts a sheet request built by
 * MouzaSheetRequest. ResultJsonCallback handles its reply and MouzaErrorHandler kind 0 handles its
 * failure. All state read or changed here lives on the dashboard.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;


import java.util.ArrayList;

import app.db.LiteDatabaseHelper;
import app.settings.AppPreferences;
import com.android.volley.DefaultRetryPolicy;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public final class MouzaDashboardClickListener implements View.OnClickListener {

    public final int buttonIndex;
    public final Lite_Mouza_map_dashboard dashboard;

    public MouzaDashboardClickListener(Lite_Mouza_map_dashboard dashboard, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dashboard = dashboard;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (buttonIndex) {
            case 0:
                // The adapter wraps mouzaLabels itself, not a copy. The same filteredList instance
                // goes to both SearchTextWatcher and MouzaItemClickListener, and the click
                // listener reads a position against it whenever it is non-empty.
                ArrayList dataList = dashboard.mouzaLabels;
                ArrayList filteredList = new ArrayList();
                Dialog dialog = new Dialog(dashboard);
                dialog.setContentView(R.layout.mouzalistlayout);
                // Width and height are fixed pixel sizes, not match or wrap layout constants.
                dialog.getWindow().setLayout(900, 2000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                EditText searchBox = dialog.findViewById(R.id.edit_text);
                // languageIndex 0 gives the Bengali hint and any other value the English one.
                CharSequence hint = dashboard.languageIndex == 0 ? "সার্চ করুন" : "Search here";
                searchBox.setHint(hint);
                ListView listView = dialog.findViewById(R.id.list_view);
                listView.setAdapter(new ArrayAdapter(dashboard, android.R.layout.simple_spinner_dropdown_item, dataList));
                // Any exception from preselecting the spinner's current position is swallowed, so
                // the dialog still works.
                try {
                    listView.setSelection(dashboard.mouzaSpinner.getSelectedItemPosition());
                } catch (Exception e) {
                }
                searchBox.addTextChangedListener(new SearchTextWatcher(dashboard, filteredList, dataList, listView, 1));
                // Kind 1 makes the listener cast its activity to Lite_Mouza_map_dashboard and set
                // dashboard.mouzaSpinner.
                listView.setOnItemClickListener(new MouzaItemClickListener(dashboard, filteredList, dataList, dialog, 1));
                return;
            case 1:
                // Every adapter and list is cleared before refilling, so nothing from the other
                // language remains. Afterwards blockItems and sheetLabels stay empty, while
                // blockLabels and mouzaLabels hold only their placeholder.
                dashboard.languageIndex = 0;
                dashboard.districtSpinner.setAdapter(null);
                dashboard.blockSpinner.setAdapter(null);
                dashboard.mouzaSpinner.setAdapter(null);
                dashboard.districtItems.clear();
                dashboard.sheetLabels.clear();
                dashboard.blockItems.clear();
                dashboard.blockLabels.clear();
                dashboard.mouzaLabels.clear();
                dashboard.spinnerItems.clear();
                dashboard.districtItems.add("-----জেলা-----");
                dashboard.blockLabels.add("-----ব্লক-----");
                dashboard.mouzaLabels.add("-----মৌজা-----");
                // A new helper is created on every press and replaces dashboard.dbHelper.
                dashboard.dbHelper = new LiteDatabaseHelper(dashboard, 1);
                dashboard.districtRecords = dashboard.dbHelper.findDCodeItems();
                dashboard.getIntent();
                if (dashboard.districtRecords.size() > 0) {
                    for (int i = 0; i < dashboard.districtRecords.size(); i++) {
                        // After this line spinnerItems and districtItems are the same list, so a
                        // later clear of spinnerItems also empties districtItems.
                        dashboard.spinnerItems = dashboard.districtItems;
                        // Each entry is the code in brackets followed by the Bengali name; a
                        // record with code 12 gives "[12]" then its name.
                        dashboard.districtItems.add("[" + ((DistrictRecord) dashboard.districtRecords.get(i)).code + "]" + ((DistrictRecord) dashboard.districtRecords.get(i)).nameBengali);
                    }
                }
                ArrayAdapter spinnerAdapter = new ArrayAdapter(dashboard, android.R.layout.simple_spinner_dropdown_item, dashboard.districtItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dashboard.districtSpinner.setAdapter(spinnerAdapter);
                return;
            case 2:
                // Same reset as index 1, but with English placeholders, nameEnglish, and
                // languageIndex 1.
                dashboard.languageIndex = 1;
                dashboard.districtSpinner.setAdapter(null);
                dashboard.blockSpinner.setAdapter(null);
                dashboard.mouzaSpinner.setAdapter(null);
                dashboard.districtItems.clear();
                dashboard.sheetLabels.clear();
                dashboard.blockItems.clear();
                dashboard.blockLabels.clear();
                dashboard.mouzaLabels.clear();
                dashboard.spinnerItems.clear();
                dashboard.districtItems.add("---District---");
                dashboard.blockLabels.add("---Block---");
                dashboard.mouzaLabels.add("---Mouza---");
                dashboard.dbHelper = new LiteDatabaseHelper(dashboard, 1);
                dashboard.districtRecords = dashboard.dbHelper.findDCodeItems();
                dashboard.getIntent();
                if (dashboard.districtRecords.size() > 0) {
                    for (int i = 0; i < dashboard.districtRecords.size(); i++) {
                        dashboard.spinnerItems = dashboard.districtItems;
                        dashboard.districtItems.add("[" + ((DistrictRecord) dashboard.districtRecords.get(i)).code + "]" + ((DistrictRecord) dashboard.districtRecords.get(i)).nameEnglish);
                    }
                }
                ArrayAdapter spinnerAdapter2 = new ArrayAdapter(dashboard, android.R.layout.simple_spinner_dropdown_item, dashboard.districtItems);
                spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dashboard.districtSpinner.setAdapter(spinnerAdapter2);
                return;
            default:
                dashboard.loadingDialog.setMessage("Please Wait a Moment...");
                dashboard.loadingDialog.show();
                // Method 1 is Volley's POST. Kind 0 makes the request send lstSheetNo from
                // dashboard.currentValue, read when the body is built.
                Request stringRequest = new MouzaSheetRequest(dashboard, 1, new AppPreferences(dashboard, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/sheetMap_GenAction.action"), new ResultJsonCallback(dashboard), new MouzaErrorHandler(dashboard, 0), 0);
                // Volley adds timeout times multiplier after each failure, so a multiplier of 1
                // doubles the wait. That gives 30 s, 60 s and 120 s over three attempts before
                // MouzaErrorHandler runs.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));
                // A fresh queue is built on every press, from the base context rather than the
                // activity.
                RequestQueue requestQueue = Volley.newRequestQueue(dashboard.getBaseContext());
                requestQueue.add(stringRequest);
                requestQueue.start();
                return;
        }
    }
}
