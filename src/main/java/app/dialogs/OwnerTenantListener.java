/*
 * Serves two buttons of OwnerDetails, chosen by the fixed action value. Action 0 builds a
 * read-only list dialog from the activity's ownerList maps. Any other value starts PlotDetails
 * with the activity's idnValue, kt1Value and kt2Value as extras "idn", "kt1" and "kt2".
 * ownerHolder.target is cast to OwnerDetails at each use, so it must be that activity.
 */
package app.dialogs;

import app.ads.DialogActionClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.callbacks.DispatchHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.PlotDetails;

/**
 * Click listener for buttons in OwnerDetails. Action 0 shows an AlertDialog
 * listing the tenant records bound through a {@link SimpleAdapter}; any
 * other action opens PlotDetails for the current idn and khatian numbers.
 */
public final class OwnerTenantListener implements View.OnClickListener {

    public final int action;
    public final DispatchHandler ownerHolder;

    public OwnerTenantListener(DispatchHandler ownerHolder, int action) {
        this.action = action;
        this.ownerHolder = ownerHolder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The key array and the view-id array pair by index: tenant_name fills t_name,
                // tenant_address fills t_address and tenant_gurdian fills t_gurdian. Map entries
                // under other keys are not shown.
                SimpleAdapter adapter = new SimpleAdapter(((OwnerDetails) ownerHolder.target),
                        ((OwnerDetails) ownerHolder.target).ownerList,
                        R.layout.lite_tenant_detail,
                        new String[] {"tenant_name", "tenant_address",
                                "tenant_gurdian"},
                        new int[] {R.id.t_name, R.id.t_address,
                                R.id.t_gurdian});

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        ((OwnerDetails) ownerHolder.target),
                        AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(((OwnerDetails) ownerHolder.target).getString(R.string.tenant_title));

                LayoutInflater inflater = (LayoutInflater) ((OwnerDetails) ownerHolder.target).getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the builder attaches the view itself through
                // setView.
                View inflatedView = inflater.inflate(R.layout.litee_listview, null);

                ListView listView = (ListView) inflatedView.findViewById(R.id.litee_listview);
                listView.setAdapter(adapter);
                builder.setView(inflatedView);

                // The dialog's only button is negative, and its handling is passed to a
                // DialogActionClickListener built with this listener and code 3.
                builder.setNegativeButton(((OwnerDetails) ownerHolder.target).getString(R.string.close),
                        new DialogActionClickListener(this, 3));
                builder.create().show();
                return;
            }
            default:
                // The intent is built from the application context but started through the
                // activity, so no new-task flag is needed.
                Context context = ((OwnerDetails) ownerHolder.target).getApplicationContext();
                Intent tenantIntent = new Intent(context, PlotDetails.class);
                tenantIntent.putExtra("idn", ((OwnerDetails) ownerHolder.target).idnValue);
                tenantIntent.putExtra("kt1", ((OwnerDetails) ownerHolder.target).kt1Value);
                tenantIntent.putExtra("kt2", ((OwnerDetails) ownerHolder.target).kt2Value);
                ((OwnerDetails) ownerHolder.target).startActivity(tenantIntent);
                return;
        }
    }
}
