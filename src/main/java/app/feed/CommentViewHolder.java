/*
 * Caches the views of one comment row (user name and picture, date, message and overflow button)
 * so binding code can set them directly.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final TextView commentDate;
    public final TextView commentMessage;
    public final ImageView overflowButton;
    public final RelativeLayout parentLayout;
    public final TextView userName;
    public final ImageView userImage;

    public CommentViewHolder(View view) {
        super(view);
        userName = (TextView) view.findViewById(R.id.user_name);
        userImage = (ImageView) view.findViewById(R.id.user_image);
        commentDate = (TextView) view.findViewById(R.id.comment_date);
        // The message view is bound as a TextView, so the layout's edt_comment_message must be a
        // TextView or a subclass such as EditText.
        commentMessage = (TextView) view.findViewById(R.id.edt_comment_message);
        parentLayout = (RelativeLayout) view.findViewById(R.id.lyt_parent);
        overflowButton = (ImageView) view.findViewById(R.id.btn_overflow);
    }
}
