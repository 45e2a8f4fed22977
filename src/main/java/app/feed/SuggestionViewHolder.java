/*
 * Caches the four views of one search-suggestion row, looked up once by id from the inflated item
 * layout. SearchSuggestionAdapter's bind step can then set the text, tint the icon and arrow, and
 * attach click listeners without repeated lookups.
 */
package app.feed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final ImageView icon;
    public final ImageButton arrowButton;
    public final RelativeLayout container;

    public SuggestionViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        this.icon = view.findViewById(R.id.ic_history);
        this.arrowButton = view.findViewById(R.id.ic_arrow_up);
        this.container = view.findViewById(R.id.lyt_parent);
    }
}
