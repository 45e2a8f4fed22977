package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.util.Helpers;

import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;

/**
 * Click listener of HomeActivity. Kind 0 (the title bar back arrow) goes back; kind 1 (the location
 * text) opens the district / block / mouza picker whose Save button stores the choice.
 */
public final class HomeActivityClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final int kind;

    public HomeActivityClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Spinner[] spinners = new Spinner[3];
                AlertDialog.Builder builder = picker(activity, activity.districtItems, activity.preferences, activity, spinners);
                activity.districtSpinner = spinners[0];
                activity.blockSpinner = spinners[1];
                activity.mouzaSpinner = spinners[2];
                builder.setPositiveButton("Save", new LocationSaveListener(this, 0));
                builder.setNegativeButton("Cancel", new LocationSaveListener(this, 1));
                builder.create().show();
        }
    }

    /**
     * The location picker shared by the lite screens: the district spinner lists districtItems with
     * the saved "distKey" selected, block and mouza start on their placeholders and are filled by
     * the screen's onItemSelected. spinners receives the district, block and mouza spinners.
     */
    public static AlertDialog.Builder picker(Activity activity, ArrayList districtItems, SharedPreferences prefs,
                                             AdapterView.OnItemSelectedListener listener, Spinner[] spinners) {
        View view = activity.getLayoutInflater().inflate(R.layout.lite_location_picker, null);
        spinners[0] = (Spinner) view.findViewById(R.id.dcode);
        spinners[1] = (Spinner) view.findViewById(R.id.bcode);
        spinners[2] = (Spinner) view.findViewById(R.id.moucode);
        int[] placeholders = {R.string.custom_block, R.string.custom_mouza};
        for (int i = 1; i < 3; i++) {
            ArrayList items = new ArrayList();
            items.add(activity.getString(placeholders[i - 1]));
            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinners[i].setAdapter(adapter);
        }
        ArrayAdapter districtAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, districtItems);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinners[0].setAdapter(districtAdapter);
        if (prefs.contains("distKey")) Helpers.selectSaved(prefs, "distKey", "", districtAdapter, spinners[0]);
        spinners[0].setOnItemSelectedListener(listener);
        spinners[1].setOnItemSelectedListener(listener);
        return new AlertDialog.Builder(activity).setView(view);
    }
}
