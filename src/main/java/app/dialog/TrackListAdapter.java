package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import k4.x1_2;

import m5.t0_2;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Subclasses must also be TypedTrackListAdapter, because bindTrackRow casts this for the first row.
 */
public abstract class TrackListAdapter extends RecyclerView.Adapter {
    public final VideoControlsView owner;
    /**
     * Holds TrackOption entries. Adapter position p maps to items.get(p - 1), because position 0
     * is the auto/none row.
     */
    public List items = new ArrayList();

    public TrackListAdapter(VideoControlsView dialog) {
       owner = dialog;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(owner.getContext())
                        .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new SubSettingsViewHolder(view);
    }

    public void bindTrackRow(SubSettingsViewHolder viewHolder, int position) {
        VideoControlsView listener_fragment = owner;
        // With no player nothing is bound, and the row keeps whatever it showed before.
        if (listener_fragment.player == null) {
            return;
        }

        TextView comment_text = viewHolder.titleView;
        View view_check =viewHolder.checkView;
        View b_dismiss=viewHolder.itemView;
        if(position==0){
            TypedTrackListAdapter com = (TypedTrackListAdapter)this;
            // Type 0 shows the auto label, checked when hasOverride reports no override. Other
            // types show the none label, checked only when no listed track has its d flag set; an
            // empty items list also counts as none.
            switch (com.type){
                case 0:
                    comment_text.setText(R.string.exo_track_selection_auto);
                    x1_2 exo_func = com.controlsView.player;
                    exo_func.getClass ();
                    view_check.setVisibility(
                            !com.hasOverride(((k4.f0_2) exo_func).A().x) ? View.VISIBLE : View.INVISIBLE);
                    b_dismiss.setOnClickListener(new VideoControlsClickListener(com,0));
                    break;
                default:
                    comment_text.setText(R.string.exo_track_selection_none);
                    boolean isSelectionOverride = true;
                    for (int i = 0; i < com.items.size(); i++) {
                        TrackOption trackOption = (TrackOption)com.items.get(i);
                        if (trackOption.track.d[trackOption.trackIndex]) {
                            isSelectionOverride = false;
                            break;
                        }
                    }
                    view_check.setVisibility(isSelectionOverride ? View.VISIBLE : View.INVISIBLE);
                    b_dismiss.setOnClickListener(new VideoControlsClickListener(com,2));
                    break;
            }
        }else{
            // Rows after the first are offset by one into items.
            TrackOption trackOption = (TrackOption)items.get(position-1);
            t0_2 trackGroup = trackOption.track.a;
            x1_2 exo_func = listener_fragment.player;
            exo_func.getClass ();
            // A row is checked only when the current overrides hold an entry for its group and the
            // track's own d flag is set.
            boolean isSelected = ((k4.f0_2) exo_func).A().x.a.get(trackGroup) != null && trackOption.track.d[trackOption.trackIndex];
            comment_text.setText(trackOption.label);
            view_check.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            b_dismiss.setOnClickListener(new ClickHandler(this,trackGroup,trackOption,0));
        }

    }

    @Override
    public final int getItemCount() {
        return items.isEmpty() ? 0 : items.size() + 1; // One extra leading row for the auto/none option.
    }
}
