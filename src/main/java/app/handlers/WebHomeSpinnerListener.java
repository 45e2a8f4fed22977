/*
 * Rebuilds the home screen's cascading district, block and mouza choices when a spinner selection
 * changes. Each selection saves its label through AppHelper, cuts the code out of the "[code]name"
 * label and stores the code and the full label on the activity, where ButtonActionListener reads
 * them to build the submit intent. Choosing a district loads its blocks from the database, and
 * choosing a block loads its mouzas. Labels use the Bengali or English names according to the
 * activity's language field.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;

/**
 * Item-selection listener for the home screen's spinners: kind 0 handles the
 * mouza spinner, kind 1 the district spinner and any other kind the block
 * spinner.
 */
public final class WebHomeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final LiteWebHomeActivity activity;
    /**
     * 0 for the mouza spinner, 1 for the district spinner and anything else for the block spinner.
     */
    public final int kind;


    public WebHomeSpinnerListener(LiteWebHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
            {
                // position indexes mouzaLabels, so the mouza spinner's adapter must be backed by
                // that list.
                activity.mouzaText.setText("" + activity.mouzaLabels.get(position));
                AppHelper.getInstance(activity.getApplicationContext()).saveMouza(activity.mouzaLabels.get(position));
                // The code is the text between "[" and the first "]": "[045]Name" splits to
                // "[045", and substring(1) leaves "045". A placeholder has no "]", so it yields
                // the placeholder minus its first character.
                activity.mouzaCode = String.valueOf(activity.mouzaSpinner.getSelectedItem()).split("]")[0].substring(1);
                activity.lastMouza = String.valueOf(activity.mouzaSpinner.getSelectedItem());
                activity.selectedMouza = activity.mouzaLabels.get(position);
                // The submit button is enabled only for a real mouza; either placeholder disables
                // it and halves its background alpha.
                if (activity.selectedMouza.equalsIgnoreCase("-----মৌজা-----") || activity.selectedMouza.equalsIgnoreCase("---Mouza---")) {
                    activity.submitButton.setEnabled(false);
                    activity.submitButton.getBackground().setAlpha(128);
                } else {
                    activity.submitButton.setEnabled(true);
                    activity.submitButton.getBackground().setAlpha(255);
                    activity.mouzaSearchView.setVisibility(View.GONE);

                }
            }
            break;
            case 1:
            {
                // blockLabels is emptied here, while mouzaLabels is only appended to and keeps its
                // earlier entries.
                activity.blockLabels.clear();
                // When district, block and mouza were all saved and the saved district matches
                // this selection, the saved block and mouza are added instead of the placeholders.
                if ((activity.savedDistrict != null && activity.savedBlock != null) && activity.savedMouza != null) {
                    if (activity.savedDistrict.equalsIgnoreCase(activity.activeLabels.get(position))) {
                        activity.blockLabels.add(activity.savedBlock);
                        activity.mouzaLabels.add(activity.savedMouza);
                    } else {
                        if (activity.language != 0) {
                            activity.blockLabels.add("---Block---");
                            activity.mouzaLabels.add("---Mouza---");
                        } else {
                            activity.blockLabels.add("-----ব্লক-----");
                            activity.mouzaLabels.add("-----মৌজা-----");
                        }
                    }
                } else {
                    if (activity.language != 0) {
                        activity.blockLabels.add("---Block---");
                        activity.mouzaLabels.add("---Mouza---");
                    } else {
                        activity.blockLabels.add("-----ব্লক-----");
                        activity.mouzaLabels.add("-----মৌজা-----");
                    }
                }
                AppHelper.getInstance(activity.getApplicationContext()).saveDistrict(activity.activeLabels.get(position));
                // The district code is taken from "[code]name" as for the mouza. The block branch
                // and the submit intents read districtCode, so a district must be selected before a
                // block.
                activity.districtCode = String.valueOf(activity.districtSpinner.getSelectedItem()).split("]")[0].substring(1);
                activity.lastDistrict = String.valueOf(activity.districtSpinner.getSelectedItem());
                // The block lookup is keyed by the district code just cut out, using the helper
                // stored on the activity.
                activity.blockItems = activity.databaseHelper.findBCodeItems(activity.districtCode);
                if (activity.language == 0) {
                    // blockPlaceholders gains one entry on each district selection and is emptied
                    // only by a language change.
                    activity.blockPlaceholders.add("-----ব্লক-----");
                } else {
                    activity.blockPlaceholders.add("---Block---");
                }
                if (activity.blockItems.size() > 0) {
                    for (int i = 0; i < activity.blockItems.size(); i++) {
                        if (activity.language == 0) {
                            // Block labels follow the "[code]name" form, with firstValue as the
                            // code and secondValue as the name for language 0, thirdValue
                            // otherwise.
                            activity.blockLabels.add("[" + activity.blockItems.get(i).firstValue + "]" + activity.blockItems.get(i).secondValue);
                        } else {
                            activity.blockLabels.add("[" + activity.blockItems.get(i).firstValue + "]" + activity.blockItems.get(i).thirdValue);
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.blockLabels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.blockSpinner.setAdapter(adapter);
                activity.mouzaLabels.size();
                activity.mouzaSearchView.setVisibility(View.GONE);
            }
            break;
            default:
            {
                activity.mouzaLabels.clear();
                // Same restore rule as for districts: a saved block that matches this selection
                // puts the saved mouza ahead of the database entries.
                if ((activity.savedDistrict != null && activity.savedBlock != null) && activity.savedMouza != null) {
                    if (activity.savedBlock.equalsIgnoreCase(activity.blockLabels.get(position))) {
                        activity.mouzaLabels.add(activity.savedMouza);
                    } else {
                        if (activity.language == 0) {
                            activity.mouzaLabels.add("-----মৌজা-----");
                        } else {
                            activity.mouzaLabels.add("---Mouza---");
                        }
                    }
                } else {
                    if (activity.language != 0) {
                        activity.mouzaLabels.add("---Mouza---");
                    } else {
                        activity.mouzaLabels.add("-----মৌজা-----");
                    }
                }
                // The mouza lookup needs both districtCode from the district branch and the block
                // code cut out on the next line.
                AppHelper.getInstance(activity.getApplicationContext()).saveBlock(activity.blockLabels.get(position));
                activity.blockCode = String.valueOf(activity.blockSpinner.getSelectedItem()).split("]")[0].substring(1);
                activity.lastBlock = String.valueOf(activity.blockSpinner.getSelectedItem());
                activity.mouzaItems = activity.databaseHelper.findMouCodes(activity.districtCode, activity.blockCode);
                if (activity.language == 0) {
                    activity.mouzaPlaceholders.add("-----মৌজা-----");
                } else {
                    activity.mouzaPlaceholders.add("---Mouza---");
                }
                if (activity.mouzaItems.size() > 0) {
                    for (int i = 0; i < activity.mouzaItems.size(); i++) {
                        if (activity.language == 0) {
                            activity.mouzaLabels.add("[" + activity.mouzaItems.get(i).code + "]" + activity.mouzaItems.get(i).nameBengali);
                        } else {
                            activity.mouzaLabels.add("[" + activity.mouzaItems.get(i).code + "]" + activity.mouzaItems.get(i).nameEnglish);
                        }
                    }
                }

                // With callType 4 the mouza spinner is not refilled and the submit button depends
                // only on a real block, because ButtonActionListener then sends the whole mouza
                // list instead of one mouza.
                if (activity.callType == 4) {
                    if (activity.blockLabels.get(position).equalsIgnoreCase("-----ব্লক-----") || activity.blockLabels.get(position).equalsIgnoreCase("---Block---")) {
                        activity.submitButton.setEnabled(false);
                        activity.submitButton.getBackground().setAlpha(128);
                    } else {
                        activity.submitButton.setEnabled(true);
                        activity.submitButton.getBackground().setAlpha(255);
                    }
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.mouzaLabels);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.mouzaSpinner.setAdapter(adapter);
                }
                activity.mouzaLabels.size();
                activity.mouzaSearchView.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
