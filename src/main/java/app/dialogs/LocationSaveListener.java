/*
 * Validates the location picker's three spinners in district, block, mouza order. Once none shows
 * its placeholder, it writes the choice to the activity's preferences and to three text views.
 * Each spinner item is parsed as "[code]name", with the codes concatenated into the idn and the
 * names joined with "->" into a readable path. All views and preferences are reached through
 * home.activity, so the listener keeps no state beyond its two fields.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Button listener for the location picker dialog. Action 0 checks that a
 * district, block and mouza are selected and saves them; any other action
 * dismisses the dialog.
 */
public final class LocationSaveListener implements DialogInterface.OnClickListener {

    /** Listener holding the home activity whose spinners and views are used. */
    public final HomeActivityClickListener home;
    /**
     * 0 selects save, and any other value just dismisses.
     */
    public final int action;

    /**
     * @param ref    home activity listener holder
     * @param action 0 = save location, otherwise dismiss
     */
    public LocationSaveListener(HomeActivityClickListener ref, int action) {
        this.action = action;
        this.home = ref;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                // Placeholder checks run in order and stop at the first match, so at most one
                // toast appears, and the comparison ignores case. getSelectedItem() must not be
                // null here, or toString() throws.
                if (this.home.activity.districtSpinner.getSelectedItem().toString().equalsIgnoreCase(
                        this.home.activity.getString(R.string.custom_district))) {
                    Toast.makeText(
                            this.home.activity,
                            this.home.activity.getString(R.string.select_district),
                            Toast.LENGTH_LONG).show();
                } else if (this.home.activity.blockSpinner.getSelectedItem().toString().equalsIgnoreCase(
                        this.home.activity.getString(R.string.custom_block))) {
                    Toast.makeText(
                            this.home.activity,
                            this.home.activity.getString(R.string.select_block),
                            Toast.LENGTH_LONG).show();
                } else if (this.home.activity.mouzaSpinner.getSelectedItem().toString().equalsIgnoreCase(
                        this.home.activity.getString(R.string.custom_mouza))) {
                    Toast.makeText(
                            this.home.activity,
                            this.home.activity.getString(R.string.select_mouza),
                            Toast.LENGTH_LONG).show();
                } else {
                    String districtSelected = this.home.activity.districtSpinner.getSelectedItem().toString();

                    SharedPreferences.Editor editor = this.home.activity.preferences.edit();

                    // Items have the form "[code]name"
                    String districtSelectedData = this.home.activity.districtSpinner.getSelectedItem().toString();
                    // For example, "[12]Alpha" splits into "[12" and "Alpha", and substring(1)
                    // drops the bracket to give code "12". An item without ']' leaves a single
                    // part, and parts[1] throws ArrayIndexOutOfBoundsException.
                    String[] districtSelectedParts = districtSelectedData.split("]");
                    String districtSelectedCode = districtSelectedParts[0].substring(1);
                    String districtSelectedName = districtSelectedParts[1];

                    String blockSelected = this.home.activity.blockSpinner.getSelectedItem().toString();
                    String blockSelectedData = this.home.activity.blockSpinner.getSelectedItem().toString();
                    String[] blockSelectedParts = blockSelectedData.split("]");
                    String blockSelectedCode = blockSelectedParts[0].substring(1);
                    String blockSelectedName = blockSelectedParts[1];

                    String mouzaSelected = this.home.activity.mouzaSpinner.getSelectedItem().toString();
                    String mouzaSelectedData = this.home.activity.mouzaSpinner.getSelectedItem().toString();
                    String[] mouzaSelectedParts = mouzaSelectedData.split("]");
                    String mouzaSelectedCode = mouzaSelectedParts[0].substring(1);
                    String mouzaSelectedName = mouzaSelectedParts[1];

                    // With district "[12]Alpha", block "[03]Beta" and mouza "[045]Gamma", this is
                    // "Alpha->Beta->Gamma" and the idn below is "1203045".
                    String locationNameSelected = districtSelectedName + "->" + blockSelectedName + "->" + mouzaSelectedName;

                    // The raw items, brackets included, are stored under the three spinner keys,
                    // while locationKey, idnKey and mouzaNameKey hold the parsed parts.
                    editor.putString("distKey", districtSelected);
                    editor.putString("blockKey", blockSelected);
                    editor.putString("mouzaKey", mouzaSelected);
                    editor.putString("locationKey", locationNameSelected);
                    editor.putString("idnKey", districtSelectedCode + blockSelectedCode + mouzaSelectedCode);
                    editor.putString("mouzaNameKey", mouzaSelectedName);
                    // apply() writes asynchronously; the views below are set from the local
                    // strings rather than read back from preferences.
                    editor.apply();

                    this.home.activity.locationView.setText(locationNameSelected);
                    this.home.activity.idnView.setText(districtSelectedCode + blockSelectedCode + mouzaSelectedCode);
                    this.home.activity.mouzaNameView.setText(mouzaSelectedName);
                    this.home.activity.locationView.setTextSize(13.0f);
                }
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
