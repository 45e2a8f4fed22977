/*
 * Holds the views of one owner row, four text views and a remarks button, found once at
 * construction so a recycled row can reuse them.
 */
package app.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class OwnerViewHolder extends RecyclerView.ViewHolder {
    public final TextView ownerType;
    public final TextView totalArea;
    public final TextView plotNo;
    public final TextView khatiyanShareArea;
    public final Button remarksButton;

    public OwnerViewHolder(View itemView) {
        super(itemView);
        ownerType = itemView.findViewById(R.id.owner_type);
        totalArea = itemView.findViewById(R.id.total_area);
        plotNo = itemView.findViewById(R.id.plot_no);
        khatiyanShareArea = itemView.findViewById(R.id.khatiyan_share_area);
        // No click listener is attached to the remarks button here.
        remarksButton = itemView.findViewById(R.id.remarks);
    }
}
