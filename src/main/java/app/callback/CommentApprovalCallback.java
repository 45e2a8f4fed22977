/*
 * Handles the reply to a comment request by passing the returned value on to WriteResultTask kind
 * 9. The value is null when the body is missing, and the task runs after a one-second delay
 * through a Handler on the current thread. On a network failure it instead dismisses the comments
 * loader and shows a no-network snackbar.
 */
package app.callback;

import android.os.Handler;

import app.models.ValueResponse;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentApprovalCallback implements Callback {
    public final ActivityComments comments;

    public CommentApprovalCallback(ActivityComments comments) {
        this.comments = comments;
    }

    @Override
    public final void onResponse(Call call, Response httpResponse) {
        String value = httpResponse.body() == null ? null : ((ValueResponse) httpResponse.body()).value;
        new Handler().postDelayed(new WriteResultTask(this, 9, value), 1000L);
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        ActivityComments comments = this.comments;
        comments.contentLoader.dismiss();
        Snackbar.make(comments.parentView, comments.getString(R.string.msg_no_network), Snackbar.LENGTH_SHORT).show();
    }
}
