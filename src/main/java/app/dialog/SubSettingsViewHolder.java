package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import com.google.android.exoplayer2.util.Util;

public final class SubSettingsViewHolder extends RecyclerView.ViewHolder {

    public final View checkView;
    public final TextView titleView;

    public SubSettingsViewHolder(View itemView) {
        super(itemView);
        // This follows the same focusability rule as the main settings rows: when Util.SDK_INT is
        // below 26 the row is made focusable explicitly.
        if (Util.SDK_INT < 26) {
            itemView.setFocusable(true);
        }
        // No click listener is set here; the adapters attach one on every bind.
        titleView =  itemView.findViewById(R.id.exo_text);
        checkView =  itemView.findViewById(R.id.exo_check);
    }
}
