package app.callback;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import app.model.Value;
import l8.n_2;
import xe.c_2;
import xe.f_2;
import xe.r0_2;

/**
 * Handles the delete-comment reply. A value of "1" clears and reloads the list. Any other value
 * shows the failure message.
 */
public final class CommentDeleteCallback implements f_2 {
    public final ActivityComments comments;

    public CommentDeleteCallback(ActivityComments comments) {
        this.comments = comments;
    }

    @Override
    public final void a(c_2 call, r0_2 response) {
        Value result = (Value) response.b;
        // A value of "1" signals success
        boolean success = result.value.equals("1");
        ActivityComments comments = this.comments;
        if (success) {
            n_2.g(comments.parentView, comments.getString(R.string.msg_success_delete_comment)).h();
            // Items are cleared before refreshComments runs, so the list is empty while it
            // reloads.
            comments.adapter.clearItems();
            comments.messageInput.setText("");
            comments.refreshComments();
            comments.hideKeyboard();
        } else {
            n_2.g(comments.parentView, comments.getString(R.string.msg_failed_delete_comment)).h();
        }
    }

    @Override
    public final void b(c_2 call, Throwable th) {
        // For a request failure, the no-comment message is shown, not the delete-failure one.
        th.printStackTrace();
        ActivityComments comments = this.comments;
        n_2.g(comments.parentView, comments.getString(R.string.msg_no_comment)).h();
    }
}
