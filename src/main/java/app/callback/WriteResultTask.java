/*
 * Runs on a Handler after a network write reply has arrived and turns that reply into UI. It first
 * dismisses the caller's loader or progress dialog, then shows success or failure. target is the
 * caller's Retrofit callback object, and the screen is reached through its field. Success is
 * tested with "1".equals(...), so a null value always takes the failure branch instead of
 * throwing.
 */
package app.callback;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.listeners.DialogClickListener;
import app.models.ValueResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;

/**
 * The delayed result step of the news write calls; kind picks the caller and value is the
 * reply's value ("1" = done): 8 comment sent, 9 comment sent for approval, 10 comment updated,
 * 11 forgot password (value is the whole reply), 14 registration.
 */
public final class WriteResultTask implements Runnable {

    public final Object target;
    public final int kind;
    /**
     * A String for every kind except 11, where it is the whole ValueResponse or null.
     */
    public final Object value;

    public WriteResultTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 14, and any unknown kind, falls to default and casts target to RegisterCallback.
        switch (kind) {
            case 8: {
                ActivityComments comments = ((CommentPostCallback) target).comments;
                comments.contentLoader.dismiss();
                if ("1".equals(value)) {
                    Snackbar.make(comments.parentView, comments.getString(R.string.msg_comment_success), Snackbar.LENGTH_SHORT).show();
                    // The input is cleared and the adapter reset before loadComments runs again,
                    // so the new comment appears in a freshly loaded list.
                    comments.messageInput.setText("");
                    comments.adapter.resetItems();
                    comments.loadComments();
                } else {
                    Snackbar.make(comments.parentView, comments.getString(R.string.whops), Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            case 9: {
                CommentApprovalCallback callback = (CommentApprovalCallback) target;
                ActivityComments comments = callback.comments;
                comments.contentLoader.dismiss();
                if ("1".equals(value)) {
                    // The dialog cannot be cancelled, so only OK closes it. OK calls
                    // DialogClickListener kind 1 with the approval callback.
                    new AlertDialog.Builder(comments)
                            .setTitle(R.string.dialog_success)
                            .setMessage(R.string.msg_comment_success)
                            .setPositiveButton(R.string.dialog_ok, new DialogClickListener(callback, 1))
                            .setCancelable(false)
                            .show();
                } else {
                    Snackbar.make(comments.parentView, comments.getString(R.string.whops), Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            case 10: {
                ActivityComments comments = ((CommentUpdateCallback) target).activity;
                comments.contentLoader.dismiss();
                // Unlike kind 8, the message input is left as typed.
                if ("1".equals(value)) {
                    Snackbar.make(comments.parentView, comments.getString(R.string.msg_comment_success), Snackbar.LENGTH_SHORT).show();
                    comments.adapter.resetItems();
                    comments.loadComments();
                } else {
                    Snackbar.make(comments.parentView, comments.getString(R.string.whops), Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            case 11: {
                ForgotPasswordCallback callback = (ForgotPasswordCallback) target;
                ActivityForgotPassword activity = callback.activity;
                ValueResponse status = (ValueResponse) value;
                activity.progressDialog.dismiss();
                // status is null when the reply had no body, so it is checked before status.value
                // is read.
                if (status != null && "1".equals(status.value)) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.dialog_success)
                            .setMessage(R.string.forgot_success_message)
                            .setPositiveButton(R.string.dialog_ok, new DialogClickListener(callback, 2))
                            .setCancelable(false)
                            .show();
                } else {
                    // The server's message is preferred. For example, a reply with value "0" and a
                    // null message shows msg_no_network.
                    String message = status != null && status.message != null ? status.message : activity.getString(R.string.msg_no_network);
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ActivityUserRegister register = ((RegisterCallback) target).register;
                register.progressDialog.dismiss();
                // Both outcomes share a non-cancelable builder. On failure, OK has a null
                // listener, so it only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(register).setCancelable(false);
                if ("1".equals(value)) {
                    builder.setTitle(R.string.dialog_success)
                            .setMessage(R.string.msg_register_success)
                            .setPositiveButton(R.string.dialog_ok, new DialogClickListener(register, 6));
                } else {
                    builder.setTitle(R.string.whops)
                            .setMessage(R.string.msg_register_failed)
                            .setPositiveButton(R.string.dialog_ok, null);
                }
                builder.show();
            }
        }
    }
}
