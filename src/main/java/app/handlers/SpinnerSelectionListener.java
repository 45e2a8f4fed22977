package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;


import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;

/**
 * One listener class serves several spinners, and kind picks the behaviour. Kind 0 rebuilds the
 * block list from the district choice. Kind 1 rebuilds the mouza list from the block choice. Kind
 * 2 fetches data for the chosen mouza. Any other value handles the sheet spinner.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Lite_Mouza_map_dashboard mouza;
    public final int kind;

    public SpinnerSelectionListener(Lite_Mouza_map_dashboard dashboard, int kind) {
        this.kind = kind;
        mouza = dashboard;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StringBuilder sb1;
        String thirdValue;

        switch(kind) {
            case 0:
                // Clearing first stops entries from an earlier district from piling up. The
                // placeholder goes in at index 0, so real blocks start at position 1.
                mouza.blockLabels.clear();
                if (mouza.languageIndex == 0) {
                    mouza.blockLabels.add("-----ব্লক-----");
                    mouza.mouzaLabels.add("-----মৌজা-----");
                } else {
                    mouza.blockLabels.add("---Block---");
                    mouza.mouzaLabels.add("---Mouza---");
                }

                // Items have the form "[code]name", so the code is the text after the leading "["
                // and before the first "]". For example, "[12]Foo" gives "12". An empty item text
                // makes substring(1) throw.
                mouza.districtCode = String.valueOf(mouza.districtSpinner.getSelectedItem()).split(
                        "]")[0].substring(1);
                mouza.userName = String.valueOf(mouza.districtSpinner.getSelectedItem());
                mouza.mouzaItems = mouza.dbHelper.findBCodeItems(mouza.districtCode);

                if(mouza.languageIndex == 0)
                    mouza.sheetLabels.add("-----ব্লক-----");
                else
                    mouza.sheetLabels.add("---Block---");

                if(mouza.mouzaItems.size() > 0){
                    for(int i = 0; i < mouza.mouzaItems.size(); i++){

                        // This builds the same "[code]label" shape that kind 1 parses when one of
                        // these entries is picked.
                        sb1 = new StringBuilder();
                        sb1.append("[");
                        sb1.append(mouza.mouzaItems.get(i).firstValue);
                        sb1.append("]");

                        // languageIndex 0 shows secondValue as the label; any other index shows
                        // thirdValue.
                        if(mouza.languageIndex == 0)
                            thirdValue = mouza.mouzaItems.get(i).secondValue;
                        else
                            thirdValue = mouza.mouzaItems.get(i).thirdValue;

                        mouza.blockLabels.add(sb1.append(thirdValue).toString());
                    }
                }

                ArrayAdapter arrayAdapter = new ArrayAdapter(mouza, android.R.layout.simple_spinner_dropdown_item, mouza.blockLabels);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mouza.blockSpinner.setAdapter(arrayAdapter);
                return;
            case 1:
                mouza.mouzaLabels.clear();
                if (mouza.languageIndex == 0) {
                    mouza.mouzaLabels.add("-----মৌজা-----");
                } else {
                    mouza.mouzaLabels.add("---Mouza---");
                }

                // The block code is parsed the same way as the district code. Mouzas are looked up
                // by district and block together, so districtCode must already have been set by
                // kind 0.
                mouza.blockCode = String.valueOf(mouza.blockSpinner.getSelectedItem()).split("]")[0].substring(1);
                mouza.password = String.valueOf(mouza.blockSpinner.getSelectedItem());
                mouza.unusedItems = mouza.dbHelper.findMouCodes(mouza.districtCode, mouza.blockCode);

                if(mouza.languageIndex == 0)
                    mouza.blockItems.add("-----মৌজা-----");
                else
                    mouza.blockItems.add("---Mouza---");

                if(mouza.unusedItems.size() > 0){

                    for(int i = 0; i < mouza.unusedItems.size(); i++ ){

                        sb1 = new StringBuilder();
                        sb1.append("[");
                        sb1.append(mouza.unusedItems.get(i).code);
                        sb1.append("]");

                        if(mouza.languageIndex == 0)
                            thirdValue = mouza.unusedItems.get(i).nameBengali;
                        else
                            thirdValue = mouza.unusedItems.get(i).nameEnglish;

                        mouza.mouzaLabels.add(sb1.append(thirdValue).toString());
                    }
                }

                // When retryLimit is 4 the mouza spinner is not refilled and only the submit
                // button changes. Here position indexes blockLabels, so that list must match what
                // the block spinner shows.
                if(mouza.retryLimit == 4){
                    if(mouza.blockLabels.get(position).equalsIgnoreCase("-----ব্লক-----") || mouza.blockLabels.get(position).equalsIgnoreCase("---Block---")) {
                        mouza.submitButton.setEnabled(false);
                        // Alpha 128 out of 255 gives the half-faded disabled look, and 255
                        // restores the full look.
                        mouza.submitButton.getBackground().setAlpha(128);
                    } else {
                        mouza.submitButton.setEnabled(true);
                        mouza.submitButton.getBackground().setAlpha(255);
                    }

                    return;
                }

                ArrayAdapter mouzaAdapter = new ArrayAdapter(mouza, android.R.layout.simple_spinner_dropdown_item, mouza.mouzaLabels);
                mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mouza.mouzaSpinner.setAdapter(mouzaAdapter);
                return;
            case 2:
                // position indexes mouzaLabels, which kind 1 filled in the same order as the mouza
                // spinner's adapter.
                mouza.mouzaTextView.setText("" + mouza.mouzaLabels.get(position));
                mouza.sheetSpinner.setAdapter(null);
                mouza.mouzaCode = String.valueOf(mouza.mouzaSpinner.getSelectedItem()).split("]")[0].substring(1);
                mouza.sessionToken = String.valueOf(mouza.mouzaSpinner.getSelectedItem());
                mouza.sheetNo = mouza.mouzaLabels.get(position);
                // apply() writes asynchronously, so the stored value may not be on disk yet when
                // the request below starts.
                mouza.prefsEditor.putString("mouza_store_value", mouza.mouzaLabels.get(position)).apply();

                // The placeholder is checked in both languages, so picking it sends no request and
                // leaves the sheet spinner empty.
                if(!mouza.sheetNo.equalsIgnoreCase("-----মৌজা-----") && !mouza.sheetNo.equalsIgnoreCase("---Mouza---")) {

                    MouzaSheetRequest mouzaSheetRequest = new MouzaSheetRequest(
                            mouza,
                            1,
                            new app.settings.AppPreferences(mouza, 1).getPortalUrl(mouza.baseUrl + "banglarbhumi.gov.in/BanglarBhumi/putTargetMenuActionName.action"),
                            new MouzaMapCallback(mouza, 0),
                            new MouzaLoginHandler(mouza),
                            1);

                    mouzaSheetRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 2, 1f));

                    com.android.volley.RequestQueue adManager = com.android.volley.toolbox.Volley.newRequestQueue(mouza.getBaseContext());
                    adManager.add(mouzaSheetRequest);
                    adManager.start();
                    // The loading dialog is shown only after the request has been queued and
                    // started.
                    mouza.loadingDialog.show();
                    return;
                }
                break;
            default:
                // Position 0 is the placeholder. Picking it neither enables the button nor changes
                // currentValue, and a button that is already enabled stays enabled.
                if(position != 0){

                    mouza.submitButton.setEnabled(true);
                    mouza.submitButton.getBackground().setAlpha(255);
                    mouza.currentValue = String.valueOf(mouza.sheetSpinner.getSelectedItem());
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
