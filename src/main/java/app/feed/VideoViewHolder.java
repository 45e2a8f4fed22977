/*
 * Keeps the views of one feed content row, looked up by id once when NewsFeedAdapter inflates the
 * row, so each bind only sets text, images, tints, visibility and click listeners through these
 * fields. Each cast assumes the id resolves to a view of the declared type; a mismatch throws
 * ClassCastException when the holder is built.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView excerpt;
    public final ImageView dateIcon;
    public final TextView date;
    public final ImageView commentIcon;
    public final TextView comment;
    public final ImageView image;
    public final ImageView videoIndicator;
    public final LinearLayout parentLayout;
    public final LinearLayout dateLayout;
    public final LinearLayout commentLayout;
    public final ImageView overflowButton;

    public VideoViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.title);
        this.excerpt = (TextView) view.findViewById(R.id.excerpt);
        this.dateIcon = (ImageView) view.findViewById(R.id.ic_date);
        this.date = (TextView) view.findViewById(R.id.date);
        this.commentIcon = (ImageView) view.findViewById(R.id.ic_comment);
        this.comment = (TextView) view.findViewById(R.id.comment);
        this.image = (ImageView) view.findViewById(R.id.image);
        // The adapter shows this badge for every content type except "Post".
        this.videoIndicator = (ImageView) view.findViewById(R.id.thumbnail_video);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.lyt_parent);
        // The adapter hides this on every bind, even though it fills the date text.
        this.dateLayout = (LinearLayout) view.findViewById(R.id.lyt_date);
        this.commentLayout = (LinearLayout) view.findViewById(R.id.lyt_comment);
        this.overflowButton = (ImageView) view.findViewById(R.id.btn_overflow);
    }
}
