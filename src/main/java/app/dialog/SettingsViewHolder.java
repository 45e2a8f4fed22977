package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import com.google.android.exoplayer2.util.Util;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    public final TextView mainText;
    public final TextView subText;
    public final ImageView iconView;

    public final VideoControlsView owner;

    public SettingsViewHolder(VideoControlsView owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // When Util.SDK_INT is below 26 the row is made focusable explicitly. Otherwise its
        // focusability stays as inflated.
        if (Util.SDK_INT < 26) {
            itemView.setFocusable(true);
        }

        mainText = itemView.findViewById(R.id.exo_main_text);
        subText = itemView.findViewById(R.id.exo_sub_text);
        iconView = itemView.findViewById(R.id.exo_icon);
        // A click anywhere on the row goes to VideoControlsClickListener in mode 1, with this holder as
        // its target.
        itemView.setOnClickListener(new VideoControlsClickListener(this, 1));
    }
}
