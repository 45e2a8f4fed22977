/*
 * A RecyclerView adapter that shows one list in one of three layouts picked by kind. Kind 0 shows
 * SheetInfo rows in GuardianViewHolder, kind 1 shows DistrictRecord rows in RemarksViewHolder, and
 * any other kind shows SheetInfo rows in TenantViewHolder. The kind is fixed at construction, so
 * every row of an adapter uses the same holder and item class. The items list must hold the class
 * that matches the kind, or binding throws ClassCastException. For every kind, the row count is
 * the list size.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final LayoutInflater inflater;
    public final int kind;

    public RecordListAdapter(int kind, Context context, ArrayList items) {
        this.kind = kind;
        // All three branches assign the same two fields; kind only changes behaviour in the later
        // methods.
        if (kind != 1) {
            if (kind != 2) {
                this.inflater = LayoutInflater.from(context);
                this.items = items;
                return;
            }
            this.inflater = LayoutInflater.from(context);
            this.items = items;
            return;
        }
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    // Number of rows
    @Override
    public final int getItemCount() {
        int kind = this.kind;
        // The list is stored without copying, so additions the owner makes to it change the count
        // returned here.
        ArrayList dataList = this.items;
        switch (kind) {
            case 0:
                return dataList.size();
            case 1:
                return dataList.size();
            default:
                return dataList.size();
        }
    }

    // Creates the row holder for this list kind
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and the holder class comes only from kind, which the casts in
        // onBindViewHolder depend on.
        int kind = this.kind;
        LayoutInflater inflater = this.inflater;
        switch (kind) {
            case 0:
                View plotView = inflater.inflate(R.layout.plot_container, parent, false);
                return new GuardianViewHolder(plotView);
            case 1:
                View remarksView = inflater.inflate(R.layout.remarks_container, parent, false);
                return new RemarksViewHolder(remarksView);
            default:
                View tenatView = inflater.inflate(R.layout.tenat_container, parent, false);
                return new TenantViewHolder(tenatView);
        }
    }

    // Fills the row at the given position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int kind = this.kind;
        ArrayList dataList = this.items;
        switch (kind) {
            case 0:
                GuardianViewHolder guardianHolder = (GuardianViewHolder) viewHolder;
                guardianHolder.guardianName.setText(null);

                // Kind 0 maps SheetInfo fields to views as follows: first to owner name, fourth to
                // share area, third to khatiyan number and second to share.
                String first = ((SheetInfo) dataList.get(position)).first;
                guardianHolder.ownerName.setText(first);

                String fourth = ((SheetInfo) dataList.get(position)).fourth;
                guardianHolder.khatiyanShareArea.setText(fourth);

                String third = ((SheetInfo) dataList.get(position)).third;
                guardianHolder.khatiyanNo.setText(third);

                String second = ((SheetInfo) dataList.get(position)).second;
                guardianHolder.khatiyanShare.setText(second);
                return;

            case 1:
                RemarksViewHolder remarksHolder = (RemarksViewHolder) viewHolder;

                // Kind 1 maps code, name, nameBengali and nameEnglish to the title, number, area
                // and page views, in that order.
                String code = ((DistrictRecord) dataList.get(position)).code;
                remarksHolder.titleView.setText(code);

                String name = ((DistrictRecord) dataList.get(position)).name;
                remarksHolder.numberView.setText(name);

                String nameBengali = ((DistrictRecord) dataList.get(position)).nameBengali;
                remarksHolder.areaView.setText(nameBengali);

                String nameEnglish = ((DistrictRecord) dataList.get(position)).nameEnglish;
                remarksHolder.pageView.setText(nameEnglish);
                return;

            default:
                TenantViewHolder tenantHolder = (TenantViewHolder) viewHolder;

                // The tenant row maps fourth, third and second to the title, number and area
                // views; the first field is not shown.
                String labelOwner = ((SheetInfo) dataList.get(position)).fourth;
                tenantHolder.titleView.setText(labelOwner);

                String number = ((SheetInfo) dataList.get(position)).third;
                tenantHolder.numberView.setText(number);

                String area = ((SheetInfo) dataList.get(position)).second;
                tenantHolder.areaView.setText(area);
        }
    }
}
