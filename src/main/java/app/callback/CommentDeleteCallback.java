package app.callback;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import app.models.ValueResponse;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the delete-comment reply. A value of "1" clears and reloads the list. Any other value,
 * or a reply without a body (an error status), shows the failure message.
 */
public final class CommentDeleteCallback implements Callback {
    public final ActivityComments comments;

    public CommentDeleteCallback(ActivityComments comments) {
        this.comments = comments;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ValueResponse result = (ValueResponse) response.body();
        // A value of "1" signals success
        boolean success = result != null && "1".equals(result.value);
        ActivityComments comments = this.comments;
        if (success) {
            Snackbar.make(comments.parentView, comments.getString(R.string.msg_success_delete_comment), Snackbar.LENGTH_SHORT).show();
            // Items are cleared before loadComments runs, so the list is empty while it
            // reloads.
            comments.adapter.resetItems();
            comments.messageInput.setText("");
            comments.loadComments();
            comments.hideKeyboard();
        } else {
            Snackbar.make(comments.parentView, comments.getString(R.string.msg_failed_delete_comment), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A request failure shows the no-network message.
        th.printStackTrace();
        ActivityComments comments = this.comments;
        Snackbar.make(comments.parentView, comments.getString(R.string.msg_no_network), Snackbar.LENGTH_SHORT).show();
    }
}
