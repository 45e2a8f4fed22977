/*
 * Handles the reply to a comment-update request from ActivityComments. A reply, with or without a
 * body, is passed one second later to a WriteResultTask of kind 10, which dismisses the loader and
 * reports the result. On failure, the loader is dismissed here and a no-network snackbar is shown.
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

public final class CommentUpdateCallback implements Callback {

    public final ActivityComments activity;

    public CommentUpdateCallback(ActivityComments activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call task, Response response) {
        // A missing body becomes a null value, and WriteResultTask treats that as failure because
        // it compares with "1".equals(value).
        final String action = response.body() == null ? null : ((ValueResponse) response.body()).value;
        Handler handler = new Handler();
        handler.postDelayed(new WriteResultTask(this, 10, action), 1000);
    }

    @Override
    public void onFailure(Call task, Throwable throwable) {
        throwable.printStackTrace();
        activity.contentLoader.dismiss();
        Snackbar.make(activity.parentView, activity.getString(R.string.msg_no_network), Snackbar.LENGTH_SHORT).show();
    }

}
