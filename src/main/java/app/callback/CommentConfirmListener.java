/*
 * Handles the positive button of a comment dialog. The delete result goes to
 * CommentDeleteCallback; the report path passes the comment's id, author and text with the
 * activity's current reportReason.
 */
package app.callback;

import android.content.DialogInterface;

import api.NewsApi;
import utils.AppUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import app.models.Comment;

/**
 * Mode 0 deletes the comment by comment_id. Any other mode reports it.
 */
public final class CommentConfirmListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ActivityComments activity;
    public final Comment comment;

    public CommentConfirmListener(ActivityComments activity, Comment comment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // A fresh NewsApi is built from the stored base URL on each click, so a changed
                // base URL applies at once.
                NewsApi.create(activity.prefs.getBaseUrl())
                        .deleteComment(comment.comment_id)
                        .enqueue(new CommentDeleteCallback(activity));
                break;
            // reportReason is read at click time, so the last reason picked in the list is sent;
            // the post id goes out as "0".
            default:
                // reporting comment
                AppUtils.sendReport(
                        activity,
                        "comment",
                        "0",
                        comment.comment_id,
                        activity.prefs.getUserId(),
                        comment.user_id,
                        comment.name,
                        comment.content,
                        activity.reportReason
                );
                dialogInterface.dismiss();
                break;
        }
    }
}
