/*
 * Lists playback speed labels as sub-settings rows, showing the check only on the row at
 * selectedIndex. Each row gets a SpeedOptionClickListener that carries its position. The row count
 * comes from items alone, and speeds is indexed by the same positions.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class PlaybackSpeedAdapter extends RecyclerView.Adapter {

    public final String[] items;
    public final float[] speeds;
    /**
     * This starts at 0, so the first row is checked until it changes; a value outside the row
     * range checks no row.
     */
    public int selectedIndex;
    public final VideoControlsView host;

    public PlaybackSpeedAdapter(
            VideoControlsView host, String[] items, float[] speeds) {
        this.host = host;
        this.items = items;
        this.speeds = speeds;
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubSettingsViewHolder h = (SubSettingsViewHolder) holder;
        if (position < items.length) {
            h.titleView.setText(items[position]);
        }
        h.checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on each bind, so a recycled holder reports its current position.
        h.itemView.setOnClickListener(new SpeedOptionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(host.getContext())
                        .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new SubSettingsViewHolder(view);
    }

}
