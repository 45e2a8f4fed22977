/*
 * Row holder for RecordListAdapter kind 0. It looks up the five text views of the plot_container
 * layout once, so binding a row only sets their text.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import androidx.recyclerview.widget.RecyclerView;

public final class GuardianViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter clears this view to null rather than filling it.
     */
    public final TextView guardianName;
    public final TextView ownerName;
    public final TextView khatiyanShareArea;
    public final TextView khatiyanNo;
    public final TextView khatiyanShare;

    public GuardianViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null for an id missing from the inflated layout, and binding would
        // then fail on that field.
        guardianName      = itemView.findViewById(R.id.gurdian_name);
        ownerName         = itemView.findViewById(R.id.owner_name);
        khatiyanShareArea = itemView.findViewById(R.id.khatiyan_share_area);
        khatiyanNo        = itemView.findViewById(R.id.khatiyan_no);
        khatiyanShare     = itemView.findViewById(R.id.khatiyan_share);
    }
}
