/*
 * Holds the views of one category row so an adapter can fill its image, name and post count
 * without looking them up on each bind.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView categoryImage;
    public final TextView nameText;
    public final LinearLayout parentLayout;
    public final TextView postCountText;

    public CategoryViewHolder(View view) {
        super(view);
        // Each cast must match the widget type the layout uses for that id, or this constructor
        // throws ClassCastException.
        categoryImage = (ImageView) view.findViewById(R.id.category_image);
        nameText = (TextView) view.findViewById(R.id.name);
        postCountText = (TextView) view.findViewById(R.id.post_count);
        parentLayout = (LinearLayout) view.findViewById(R.id.lyt_parent);
    }
}
