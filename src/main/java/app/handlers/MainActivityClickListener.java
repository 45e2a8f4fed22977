/*
 * Handles clicks on LiteWebMainActivity's buttons, choosing what to do by the kind fixed at
 * construction. The number search copies saved location choices from the activity's prefs into its
 * fields and clears the pages built by earlier searches. It then checks the typed number and
 * starts the khatian or plot load that searchMode selects.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;

/**
 * Kind 0 goes back to the search screen (Smart Search, call_type 2), kind 1 runs the number search, and any other kind saves the page
 * as a PDF.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final LiteWebMainActivity activity;
    public final int kind;

    public MainActivityClickListener(LiteWebMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiteWebMainActivity activity;

        // Each button gets its own instance, so kind never changes after construction.
        switch(kind){
            case 0:
                activity = this.activity;
                activity.startActivity(new Intent(activity.getApplicationContext(), LiteWebHomeActivity.class).putExtra("call_type", 2));
                // finish() closes this screen, so Back from the search screen does not come back
                // to it.
                activity.finish();
                return;
            case 1:
                activity = this.activity;

                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before any result is drawn.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // The saved location is copied only when a district name was stored. Otherwise the
                // activity keeps its current location fields. Each key falls back to an empty
                // string.
                String name_ = activity.prefs.getString("d_name", "");
                if (!name_.equals("") && !name_.equals(null)) {
                    activity.districtName = activity.prefs.getString("d_name", "");
                    activity.blockName = activity.prefs.getString("b_name", "");
                    activity.mouzaName = activity.prefs.getString("m_name", "");
                    activity.districtCode = activity.prefs.getString("d_code", "");
                    activity.blockCode = activity.prefs.getString("b_code", "");
                    activity.mouzaCode = activity.prefs.getString("m_code", "");
                    activity.selectOption = activity.prefs.getString("selection", "");
                }
                // Resetting khatianPage to " " makes the next map response treat itself as the first
                // result of this search.
                activity.allPossessorsHtml = "";
                activity.khatianPage = " ";
                activity.plotPage = " ";

                // An empty first field stops the search here with an error, and no request is
                // sent. The pages were still cleared above.
                if(activity.firstNoInput.getText().toString().isEmpty()) {
                    activity.firstNoInput.setError("Please Enter value");
                } else {
                    // searchMode 1 loads khatian details and searchMode 2 loads plot details. With
                    // any other value nothing further happens, and the progress bar stays as it
                    // was.
                    if(activity.searchMode == 1){

                        activity.khatianNumber = activity.firstNoInput.getText().toString();
                        activity.khatianSubNumber = activity.secondNoInput.getText().toString();
                        activity.progressBar.setVisibility(View.VISIBLE);
                        if(!activity.khatianNumber.isEmpty()){
                            activity.progressBar.setVisibility(View.VISIBLE);
                            activity.loadKhatianDetails();
                        } else {
                            activity.firstNoInput.setError("Please Enter Value");
                        }

                    } else if(activity.searchMode == 2) {

                        activity.plotNumber = activity.firstNoInput.getText().toString();
                        activity.plotSubNumber = activity.secondNoInput .getText().toString();
                        if(!activity.plotNumber.isEmpty()){
                            activity.progressBar.setVisibility(View.VISIBLE);
                            activity.loadPlotDetails();
                        } else {
                            activity.firstNoInput.setError("Please Enter Value");
                        }
                    }
                }
                return;
            default:
                // Any exception from savePageAsPdf is logged and swallowed, so the click then has
                // no visible effect.
                try {
                    activity = this.activity;
                    activity.savePageAsPdf();
                } catch(Exception e){
                    Log.e("LiteWebMainActivity", "An exception occurred in Q()", e);
                }
        }
    }
}
