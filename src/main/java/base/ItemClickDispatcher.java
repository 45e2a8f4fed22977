/*
 * Opens a location picker dialog when a grid tile is clicked, for kind 2 only. The dialog's Submit
 * button carries the clicked tile's label, so the next step knows which screen to open.
 */
package base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.ads.MultiActionClickListener;
import app.dialogs.HomeActivityClickListener;
import app.dialogs.HomeExitListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;

/**
 * Kind 2: a tile of HomeActivity's grid opens the location picker; its Submit button
 * (MultiActionClickListener kind 1) checks the choice and opens the screen named by the tile's label.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final Object target;
    public final int kind;
    public final String[] labels;

    public ItemClickDispatcher(Object target, int kind, String[] labels) {
        this.target = target;
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                HomeActivity home = (HomeActivity) target;
                // picker fills this three-slot array with the district, block and mouza spinners,
                // and they are then stored on HomeActivity.
                Spinner[] spinners = new Spinner[3];
                AlertDialog.Builder builder = HomeActivityClickListener.picker(home, home.districtItems, home.preferences, home, spinners);
                home.districtSpinner = spinners[0];
                home.blockSpinner = spinners[1];
                home.mouzaSpinner = spinners[2];
                // labels is indexed by the grid position, so it needs an entry for every tile.
                builder.setPositiveButton("Submit", new MultiActionClickListener(home, labels[position], 1));
                builder.setNegativeButton("Cancel", new HomeExitListener(home, 0));
                builder.create().show();
                return;
        }
    }
}
