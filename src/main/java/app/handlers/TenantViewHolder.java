/*
 * Holds the title, number and area text views of one list row. They are found by id once, when the
 * row is created, and reused on every bind.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/** Row holder of RecordListAdapter kind 2 (no screen uses it). */
public final class TenantViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView numberView;
    public final TextView areaView;

    /**
     * Uses the same row ids as the four-field holder, without the page view.
     */
    public TenantViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.row_title);
        numberView = itemView.findViewById(R.id.row_number);
        areaView = itemView.findViewById(R.id.row_area);
    }
}
