/*
 * Handles every click on the home screen, with the kind fixed at construction choosing the action.
 * Kinds 0 and 1 write the language preference and reset all three spinners, the saved selections
 * and the label lists. They then rebuild the district list from the local database with Bengali or
 * English names. Kind 2 reads both radio groups and the codes that WebHomeSpinnerListener stored
 * on the activity, then starts the screen that matches the activity's callType. The listener keeps
 * no state of its own: every value it reads or writes lives on the activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import app.db.LiteDatabaseHelper;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteKhatianPlotActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity;

/**
 * Click listener for the home screen: kinds 0 and 1 switch the language to
 * Bengali or English and reload the district list, kind 2 starts the chosen
 * flow, kind 3 closes the screen and the others open the mouza search dialog.
 */
public final class ButtonActionListener implements View.OnClickListener {

    /**
     * The activity holds all the state this listener reads and changes; the district, block and
     * mouza codes used by kind 2 are set there by WebHomeSpinnerListener.
     */
    public final LiteWebHomeActivity activity;
    /**
     * Fixed per button and used only to pick the branch in onClick; every value above 3 opens the
     * mouza search dialog, the same as 4.
     */
    public final int kind;

    public ButtonActionListener(LiteWebHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;

    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The preference is written and then read back, so language becomes 0, the value
                // WebHomeSpinnerListener tests when it chooses Bengali labels and placeholders.
                activity.prefsEditor.putInt("language", 0).apply();
                activity.language = activity.prefs.getInt("language", 0);
                // Detaching the adapters and clearing the saved district, block and mouza discards
                // any selection made in the other language before the lists are rebuilt.
                activity.districtSpinner.setAdapter(null);
                activity.blockSpinner.setAdapter(null);
                activity.mouzaSpinner.setAdapter(null);
                AppHelper.getInstance(activity).saveDistrict(null);
                AppHelper.getInstance(activity).saveBlock(null);
                AppHelper.getInstance(activity).saveMouza(null);
                // Every label list is emptied and then reseeded with one placeholder, so
                // afterwards index 0 of the district, block and mouza lists is the placeholder and
                // real entries start at 1.
                activity.districtLabels.clear();
                activity.blockPlaceholders.clear();
                activity.mouzaPlaceholders.clear();
                activity.blockLabels.clear();
                activity.mouzaLabels.clear();
                activity.activeLabels.clear();
                activity.districtLabels.add("-----জেলা-----");
                activity.blockLabels.add("-----ব্লক-----");
                activity.mouzaLabels.add("-----মৌজা-----");
                // A new helper is stored on the activity; WebHomeSpinnerListener later uses this
                // same helper for the block and mouza lookups.
                activity.databaseHelper = new LiteDatabaseHelper(activity, 1);
                activity.districtRecords = activity.databaseHelper.findDCodeItems();
                activity.getIntent();
                if (activity.districtRecords.size() > 0) {
                    for (int i = 0; i < activity.districtRecords.size(); i++) {
                        // activeLabels becomes the same list object as districtLabels only when at
                        // least one district record exists; WebHomeSpinnerListener reads the
                        // selected district name from activeLabels by position.
                        activity.activeLabels = activity.districtLabels;
                        // Each entry has the form [code]name, e.g. code 12 and name Name give
                        // "[12]Name"; WebHomeSpinnerListener cuts the code back out of this text.
                        activity.districtLabels.add("[" + activity.districtRecords.get(i).code + "]" + activity.districtRecords.get(i).nameBengali);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.districtLabels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.districtSpinner.setAdapter(adapter);
            }
            break;
            // Same steps as kind 0, but with language 1, English placeholders and nameEnglish for
            // the district labels.
            case 1: {
                activity.prefsEditor.putInt("language", 1).apply();
                activity.language = activity.prefs.getInt("language", 0);
                activity.districtSpinner.setAdapter(null);
                activity.blockSpinner.setAdapter(null);
                activity.mouzaSpinner.setAdapter(null);
                AppHelper.getInstance(activity).saveDistrict(null);
                AppHelper.getInstance(activity).saveBlock(null);
                AppHelper.getInstance(activity).saveMouza(null);
                activity.districtLabels.clear();
                activity.blockPlaceholders.clear();
                activity.mouzaPlaceholders.clear();
                activity.blockLabels.clear();
                activity.mouzaLabels.clear();
                activity.activeLabels.clear();
                activity.districtLabels.add("---District---");
                activity.blockLabels.add("---Block---");
                activity.mouzaLabels.add("---Mouza---");
                activity.databaseHelper = new LiteDatabaseHelper(activity, 1);
                activity.districtRecords = activity.databaseHelper.findDCodeItems();
                activity.getIntent();
                if (activity.districtRecords.size() > 0) {
                    for (int i = 0; i < activity.districtRecords.size(); i++) {
                        activity.activeLabels = activity.districtLabels;
                        activity.districtLabels.add("[" + activity.districtRecords.get(i).code + "]" + activity.districtRecords.get(i).nameEnglish);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.districtLabels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.districtSpinner.setAdapter(adapter);
            }
            break;
            case 2: {
                // Expects a checked button in each radio group; the button's text, not its id,
                // decides the khatiyan type and the search code below.
                activity.khatiyanTypeRadio = (RadioButton) activity.findViewById(activity.khatiyanRadioGroup.getCheckedRadioButtonId());
                // Radio text maps to khatiyanType "0", "1" or "2". Any other text leaves the previous
                // value.
                if (activity.khatiyanTypeRadio.getText().toString().equalsIgnoreCase("Normal Khatian")) {
                    activity.khatiyanType = "0";
                } else if (activity.khatiyanTypeRadio.getText().toString().equalsIgnoreCase("Lease Khatian")) {
                    activity.khatiyanType = "1";
                } else if (activity.khatiyanTypeRadio.getText().toString().equalsIgnoreCase("FHTD Khatian")) {
                    activity.khatiyanType = "2";
                }
                activity.searchTypeRadio = (RadioButton) activity.findViewById(activity.mainRadioGroup.getCheckedRadioButtonId());
                // Radio text maps to code K, P or R. Any other text leaves selectOption as it was.
                if (activity.searchTypeRadio.getText().toString().equalsIgnoreCase("1")) {
                    activity.selectOption = "K";
                } else if (activity.searchTypeRadio.getText().toString().equalsIgnoreCase("2")) {
                    activity.selectOption = "P";
                } else if (activity.searchTypeRadio.getText().toString().equalsIgnoreCase("সাবেক-হাল(RS-LR)")) {
                    activity.selectOption = "R";
                }
                // callType picks the target screen and the layout of IntentCode. With district 12,
                // block 3 and mouza 45, callType 1 sends "12345" and callTypes 2, 3 and 5 send
                // "12##3_NEW##45".
                if (activity.callType == 1) {
                    // For callType 1 only the K and P codes start a screen; with R nothing
                    // happens.
                    if (activity.selectOption.equalsIgnoreCase("P") || activity.selectOption.equalsIgnoreCase("K")) {
                        activity.intentCode = activity.districtCode + activity.blockCode + activity.mouzaCode;
                        Intent i = new Intent(activity, LiteKhatianPlotActivity.class);
                        i.putExtra("IntentCode", activity.intentCode);
                        i.putExtra("MouzaName", activity.selectedMouza);
                        i.putExtra("SelectOption", activity.selectOption);
                        i.putExtra("khatiyan_type", activity.khatiyanType);
                        activity.startActivity(i);
                    }
                } else if (activity.callType == 2) {
                    activity.intentCode = activity.districtCode + "##" + activity.blockCode + "_NEW" + "##" + activity.mouzaCode;
                    Intent i = new Intent(activity, LiteWebMainActivity.class);
                    i.putExtra("IntentCode", activity.intentCode);
                    // The last* fields hold the full spinner text, such as "[12]Name", not just
                    // the code.
                    i.putExtra("dist_name", activity.lastDistrict);
                    i.putExtra("blk_name", activity.lastBlock);
                    i.putExtra("mouja_name", activity.lastMouza);
                    i.putExtra("SelectOption", activity.selectOption);
                    i.putExtra("khatiyan_type", activity.khatiyanType);
                    activity.startActivity(i);

                } else if (activity.callType == 3) {
                    activity.intentCode = activity.districtCode + "##" + activity.blockCode + "_NEW" + "##" + activity.mouzaCode;
                    Intent i = new Intent(activity, BaseWebScreen.class);
                    i.putExtra("IntentCode", activity.intentCode);
                    i.putExtra("MouzaName", activity.selectedMouza);
                    activity.startActivity(i);
                } else if (activity.callType == 4) {
                    // List.toString turns mouzaLabels, minus its placeholder at index 0, into
                    // text: ["---Mouza---", "[1]A", "[2]B"] gives "[[1]A, [2]B]", and the
                    // substring below strips the outer brackets to "[1]A, [2]B". A list holding
                    // only the placeholder gives an empty string, and subList needs at least that
                    // one entry.
                    String mouza_list = activity.mouzaLabels.subList(1, activity.mouzaLabels.size()).toString();
                    Intent i = new Intent(activity, Lite_Lawactivity.class);
                    i.putExtra("type", 3);
                    i.putExtra("dist_name", activity.lastDistrict);
                    i.putExtra("blk_name", activity.lastBlock);
                    i.putExtra("mouza_list", mouza_list.substring(1, mouza_list.length() - 1));
                    activity.startActivity(i);
                } else if (activity.callType == 5) {
                    // mou_idn carries the joined codes and IntentCode the separated form;
                    // SelectOption is fixed to "4" here instead of the radio choice.
                    String mou_idn = activity.districtCode + activity.blockCode + activity.mouzaCode;
                    activity.intentCode = (activity.districtCode + "##" + activity.blockCode) + "_NEW" + "##" + activity.mouzaCode;
                    Intent i = new Intent(activity, LiteWebMainActivity.class);
                    i.putExtra("IntentCode", activity.intentCode);
                    i.putExtra("mou_idn", mou_idn);
                    i.putExtra("MouzaName", activity.selectedMouza);
                    i.putExtra("call_sig", 2);
                    i.putExtra("SelectOption", "4");
                    activity.startActivity(i);
                }
            }
            break;
            case 3: {
                // finish only schedules the close, so the activity can still be handed to showAd
                // on the next line.
                activity.finish();
                activity.interstitial.showAd(activity);
            }
            break;
            case 4: {
                // Passes the current mouza labels, placeholder included, to the search dialog.
                activity.showSearchDialog(activity.mouzaLabels);
            }
            break;
            default: {
                activity.showSearchDialog(activity.mouzaLabels);
            }
            break;
        }
    }
}
