/*
 * Handles a pick in the mouza search dialog. It selects the chosen label in the owning activity's
 * mouzaSpinner and then dismisses the dialog. Kind 0 treats the activity as LiteWebHomeActivity
 * and any other kind as Lite_Mouza_map_dashboard, so a mismatched pair throws ClassCastException
 * on click.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import androidx.appcompat.app.AppCompatActivity;

public final class MouzaItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Chooses the cast only; both branches read the label and dismiss the dialog the same way.
     */
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Read at click time, so it must be the very list the search filter fills.
     */
    public final ArrayList filteredLabels;
    public final List allLabels;
    public final Dialog dialog;

    public MouzaItemClickListener(AppCompatActivity activity, ArrayList filteredLabels, ArrayList allLabels, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.filteredLabels = filteredLabels;
        this.allLabels = allLabels;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String selectedLabel;
        switch (this.kind) {
            case 0:
                // With no active filter the full list is shown
                if (this.filteredLabels.isEmpty()) {
                    selectedLabel = (String) this.allLabels.get(position);
                } else {
                    selectedLabel = (String) this.filteredLabels.get(position);
                }
                LiteWebHomeActivity activity = (LiteWebHomeActivity) this.activity;
                // The spinner position comes from indexOf on the activity's mouzaLabels; a label
                // missing there yields -1, which is passed on unchanged.
                activity.mouzaSpinner.setSelection(activity.mouzaLabels.indexOf(selectedLabel));
                this.dialog.dismiss();
                return;
            default:
                // Same rule as kind 0: position is read against filteredLabels whenever that list is
                // non-empty, so it must index whichever list the dialog shows.
                if (this.filteredLabels.isEmpty()) {
                    selectedLabel = (String) this.allLabels.get(position);
                } else {
                    selectedLabel = (String) this.filteredLabels.get(position);
                }
                Lite_Mouza_map_dashboard dashboard = (Lite_Mouza_map_dashboard) this.activity;
                // As for kind 0, matching is by label text, so with duplicate labels the first
                // match is selected.
                dashboard.mouzaSpinner.setSelection(dashboard.mouzaLabels.indexOf(selectedLabel));
                this.dialog.dismiss();
                return;
        }
    }
}
