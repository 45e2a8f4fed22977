/*
 * Click handler for the comments screen whose mode picks the action. Mode 0 sends a logged-out
 * user to ActivityUserLogin. Mode 1 checks the typed message and asks the user to confirm sending
 * it. Any other mode reloads the comments.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.ads.DialogActionListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;

public final class CommentsClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityComments activity;

    public CommentsClickListener(ActivityComments activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            // When the user is already logged in, mode 0 does nothing.
            case 0:
                // first checking user been logged in or not
                if (!activity.prefs.getLogin())
                    activity.startActivity(new Intent(
                            activity.getApplicationContext(),
                            ActivityUserLogin.class
                    ));
                break;
            case 1:
                // An empty message gets its own prompt, and the break leaves the switch so no
                // confirmation appears.
                if (activity.messageInput.getText().toString().equals("")) {
                    Snackbar.make(
                            activity.parentView,
                            activity.getString(R.string.msg_write_comment),
                            Snackbar.LENGTH_SHORT
                    ).show();
                    break;
                } else if (activity.messageInput.getText().toString().length() <= 6) {
                    // The length check counts every character, spaces included, and rejects 6 or
                    // fewer: a 6-character message is refused and a 7-character one reaches the
                    // dialog.
                    Snackbar.make(
                            activity.parentView,
                            activity.getString(R.string.msg_write_comment_character),
                            Snackbar.LENGTH_SHORT
                    ).show();
                    break;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setMessage(activity.getString(R.string.confirm_send_comment));
                // Yes passes to CommentDialogListener in mode 0, which hides the keyboard after
                // scheduling its task.
                builder.setPositiveButton(
                        activity.getString(R.string.dialog_yes),
                        new CommentDialogListener(activity, 0)
                );
                builder.setNegativeButton(
                        activity.getString(R.string.dialog_no),
                        new DialogActionListener(9)
                );
                builder.create().show();
                break;
            default:
                // Mode 2, or any other unmatched value, reloads the comments through
                // activity.loadComments.
                activity.loadComments();
                break;
        }
    }
}
