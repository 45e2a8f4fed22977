/*
 * Caches the views of one post row for PostAdapter, which uses this holder for both the large and
 * the default post layout.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout commentLayout;
    public final ImageView commentIcon;
    public final TextView commentText;
    public final ImageView dateIcon;
    public final TextView dateText;
    public final LinearLayout dateLayout;
    public final TextView excerptText;
    public final ImageView overflowButton;
    public final LinearLayout parentLayout;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ImageView videoIcon;

    /**
     * Both layouts must therefore define all twelve ids with matching widget types, because
     * PostAdapter calls methods on every one of these fields while binding.
     */
    public PostViewHolder(View view) {
        super(view);
        titleText = (TextView) view.findViewById(R.id.title);
        excerptText = (TextView) view.findViewById(R.id.excerpt);
        dateIcon = (ImageView) view.findViewById(R.id.ic_date);
        dateText = (TextView) view.findViewById(R.id.date);
        commentIcon = (ImageView) view.findViewById(R.id.ic_comment);
        commentText = (TextView) view.findViewById(R.id.comment);
        thumbnail = (ImageView) view.findViewById(R.id.image);
        videoIcon = (ImageView) view.findViewById(R.id.thumbnail_video);
        // parentLayout takes the row-click listener and overflowButton the overflow listener;
        // dateLayout is always hidden, and commentLayout is shown only when the login feature is
        // "yes".
        parentLayout = (LinearLayout) view.findViewById(R.id.lyt_parent);
        dateLayout = (LinearLayout) view.findViewById(R.id.lyt_date);
        commentLayout = (LinearLayout) view.findViewById(R.id.lyt_comment);
        overflowButton = (ImageView) view.findViewById(R.id.btn_overflow);
    }
}
