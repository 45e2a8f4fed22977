/*
 * Click handler for a comment's delete action that opens a yes/no confirmation for the held
 * comment and closes the dialog it was created with.
 */
package app.callback;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import app.models.Comment;

/**
 * Deletion is confirmed first. Yes goes to CommentConfirmListener in mode 0, which sends the delete
 * request, and no has no listener.
 */
public final class CommentDeleteClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Context context;
    public final Comment comment;
    /**
     * The activity supplies the message and button texts and is passed on to
     * CommentConfirmListener; the context is used only to build the confirmation.
     */
    public final ActivityComments activity;

    public CommentDeleteClickListener(ActivityComments activity, Context context, Comment comment, AlertDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        builder.setMessage(activity.getString(R.string.confirm_delete_comment));
        builder.setPositiveButton(
                activity.getString(R.string.dialog_yes),
                new CommentConfirmListener(activity, comment, 0)
        );
        builder.setNegativeButton(
                activity.getString(R.string.dialog_no),
                null
        );
        // The confirmation is built and shown first, then the passed dialog is dismissed, so the
        // comment's options dialog closes whether or not the user confirms.
        builder.create().show();
        // closing dialog
        dialog.dismiss();
    }
}
