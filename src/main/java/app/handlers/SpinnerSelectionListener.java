/*
 * Drives the district, block, mouza and sheet spinners on Lite_Mouza_map_dashboard, choosing the
 * step by kind. Kinds 0 and 1 rebuild the next spinner's list from dbHelper records, with a
 * placeholder first. Kind 2 stores the mouza choice and starts a Volley request for that mouza.
 * Other kinds enable submit once a real entry is picked. Each label has the form "[code]name", the
 * code is cut back out of the selected label, and the name is Bengali when languageIndex is 0 and
 * English otherwise.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;


import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import app.settings.AppPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Lite_Mouza_map_dashboard dashboard;
    public final int kind;

    public SpinnerSelectionListener(Lite_Mouza_map_dashboard dashboard, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StringBuilder label;
        String name;

        switch(kind) {
            case 0:
                // The block list is cleared and refilled, with the placeholder at index 0 so that
                // position 0 means no block has been chosen. mouzaLabels is not cleared here; it
                // only gains a placeholder.
                dashboard.blockLabels.clear();
                if (dashboard.languageIndex == 0) {
                    dashboard.blockLabels.add("-----ব্লক-----");
                    dashboard.mouzaLabels.add("-----মৌজা-----");
                } else {
                    dashboard.blockLabels.add("---Block---");
                    dashboard.mouzaLabels.add("---Mouza---");
                }

                // The code is the text before the first "]" with its first character dropped.
                // Example: "[12]Name" splits to "[12", and substring(1) gives "12". A label with
                // no brackets yields its whole text minus the first character.
                dashboard.districtCode = String.valueOf(dashboard.districtSpinner.getSelectedItem()).split(
                        "]")[0].substring(1);
                dashboard.districtLabel = String.valueOf(dashboard.districtSpinner.getSelectedItem());
                dashboard.blockRecords = dashboard.dbHelper.findBCodeItems(dashboard.districtCode);

                if(dashboard.languageIndex == 0)
                    dashboard.sheetLabels.add("-----ব্লক-----");
                else
                    dashboard.sheetLabels.add("---Block---");

                // Each block record adds one label. Example: firstValue "05" with secondValue "X"
                // (Bengali) gives "[05]X".
                if(dashboard.blockRecords.size() > 0){
                    for(int i = 0; i < dashboard.blockRecords.size(); i++){

                        label = new StringBuilder();
                        label.append("[");
                        label.append(dashboard.blockRecords.get(i).firstValue);
                        label.append("]");

                        if(dashboard.languageIndex == 0)
                            name = dashboard.blockRecords.get(i).secondValue;
                        else
                            name = dashboard.blockRecords.get(i).thirdValue;

                        dashboard.blockLabels.add(label.append(name).toString());
                    }
                }

                // A new adapter over the rebuilt blockLabels replaces the block spinner's old one.
                ArrayAdapter arrayAdapter = new ArrayAdapter(dashboard, android.R.layout.simple_spinner_dropdown_item, dashboard.blockLabels);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dashboard.blockSpinner.setAdapter(arrayAdapter);
                return;
            case 1:
                dashboard.mouzaLabels.clear();
                if (dashboard.languageIndex == 0) {
                    dashboard.mouzaLabels.add("-----মৌজা-----");
                } else {
                    dashboard.mouzaLabels.add("---Mouza---");
                }

                dashboard.blockCode = String.valueOf(dashboard.blockSpinner.getSelectedItem()).split("]")[0].substring(1);
                dashboard.blockLabel = String.valueOf(dashboard.blockSpinner.getSelectedItem());
                // Mouzas are looked up by both the district code stored by kind 0 and the block
                // code just cut out.
                dashboard.mouzaRecords = dashboard.dbHelper.findMouCodes(dashboard.districtCode, dashboard.blockCode);

                if(dashboard.languageIndex == 0)
                    dashboard.blockItems.add("-----মৌজা-----");
                else
                    dashboard.blockItems.add("---Mouza---");

                if(dashboard.mouzaRecords.size() > 0){

                    for(int i = 0; i < dashboard.mouzaRecords.size(); i++ ){

                        label = new StringBuilder();
                        label.append("[");
                        label.append(dashboard.mouzaRecords.get(i).code);
                        label.append("]");

                        if(dashboard.languageIndex == 0)
                            name = dashboard.mouzaRecords.get(i).nameBengali;
                        else
                            name = dashboard.mouzaRecords.get(i).nameEnglish;

                        // Each mouza label is "[code]" followed by nameBengali or nameEnglish,
                        // chosen by languageIndex.
                        dashboard.mouzaLabels.add(label.append(name).toString());
                    }
                }

                // When retryLimit is 4, only the submit button follows the block choice, and the
                // mouza spinner keeps its old adapter. A placeholder at position disables the
                // button and draws it at alpha 128, about half of 255. Any real block enables it
                // at full alpha.
                if(dashboard.retryLimit == 4){
                    if(dashboard.blockLabels.get(position).equalsIgnoreCase("-----ব্লক-----") || dashboard.blockLabels.get(position).equalsIgnoreCase("---Block---")) {
                        dashboard.submitButton.setEnabled(false);
                        dashboard.submitButton.getBackground().setAlpha(128);
                    } else {
                        dashboard.submitButton.setEnabled(true);
                        dashboard.submitButton.getBackground().setAlpha(255);
                    }

                    return;
                }

                ArrayAdapter mouzaAdapter = new ArrayAdapter(dashboard, android.R.layout.simple_spinner_dropdown_item, dashboard.mouzaLabels);
                mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dashboard.mouzaSpinner.setAdapter(mouzaAdapter);
                return;
            case 2:
                // position indexes mouzaLabels, so that list has to be the mouza spinner's current
                // data.
                dashboard.mouzaTextView.setText("" + dashboard.mouzaLabels.get(position));
                dashboard.sheetSpinner.setAdapter(null);
                dashboard.mouzaCode = String.valueOf(dashboard.mouzaSpinner.getSelectedItem()).split("]")[0].substring(1);
                dashboard.mouzaLabel = String.valueOf(dashboard.mouzaSpinner.getSelectedItem());
                dashboard.mouzaChoice = dashboard.mouzaLabels.get(position);
                // The chosen label is saved under "mouza_store_value" even when it is the
                // placeholder. apply() writes it asynchronously.
                dashboard.prefsEditor.putString("mouza_store_value", dashboard.mouzaLabels.get(position)).apply();

                // Only a real mouza starts the request. The placeholder stops here after the text,
                // code and preference are updated.
                if(!dashboard.mouzaChoice.equalsIgnoreCase("-----মৌজা-----") && !dashboard.mouzaChoice.equalsIgnoreCase("---Mouza---")) {

                    // The URL is built by AppPreferences from baseUrl plus the portal path.
                    // MouzaMapCallback kind 0 and MouzaLoginHandler receive the outcome.
                    MouzaSheetRequest mouzaSheetRequest = new MouzaSheetRequest(
                            dashboard,
                            1,
                            new AppPreferences(dashboard, 1).getPortalUrl(dashboard.baseUrl + "banglarbhumi.gov.in/BanglarBhumi/putTargetMenuActionName.action"),
                            new MouzaMapCallback(dashboard, 0),
                            new MouzaLoginHandler(dashboard),
                            1);

                    // With a 30000 ms timeout, 2 retries and backoff multiplier 1, each retry
                    // doubles the timeout: 30 s, then 60 s, then 120 s, over at most three
                    // attempts.
                    mouzaSheetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1f));

                    // Each mouza selection creates its own new request queue.
                    RequestQueue requestQueue = Volley.newRequestQueue(dashboard.getBaseContext());
                    requestQueue.add(mouzaSheetRequest);
                    requestQueue.start();
                    dashboard.loadingDialog.show();
                    return;
                }
                break;
            default:
                // Position 0 is the placeholder and leaves submit as it was. Any other position
                // enables it at full alpha and keeps the selected sheet text in currentValue.
                if(position != 0){

                    dashboard.submitButton.setEnabled(true);
                    dashboard.submitButton.getBackground().setAlpha(255);
                    dashboard.currentValue = String.valueOf(dashboard.sheetSpinner.getSelectedItem());
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
