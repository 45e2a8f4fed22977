package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.AdItem_For_Firebase_Realtime;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Binds each AdItem_For_Firebase_Realtime to a slider card: the title goes straight into the text
 * view, and the image goes through the one shared Picasso loader.
 */
public final class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;

    public SliderAdapter(ArrayList arrayList) {
        items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        AdItem_For_Firebase_Realtime item = (AdItem_For_Firebase_Realtime) items.get(position);

        holder.title.setText(item.getTitle());

        // A null image clears the view, and an empty or whitespace-only string throws "Path must
        // not be empty." The one shared Picasso instance loads it into the card.
        Picasso.get().load(item.getImage()).into(holder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int paramInt) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slider_item, viewGroup, false);
        return new SliderViewHolder(this, view);
    }
}
