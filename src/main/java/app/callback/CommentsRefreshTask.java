package app.callback;

import android.view.View;

import api.CommentApi;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

/**
 * The mode picks the step. Mode 1 clears the swipe spinner, shows the shimmer and hides the
 * header. Every other mode fetches comments for nodeId.
 */
public final class CommentsRefreshTask implements Runnable {

    public final int mode;
    public final ActivityComments ref;

    public CommentsRefreshTask(ActivityComments activity, int mode) {
        this.mode = mode;
        this.ref = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The call is kept in loadTask and answered by ApiResponseCallback in mode 0. The
                // default branch repeats this exactly.
                ref.loadTask = CommentApi.create(ref.analytics.getBaseUrl()).getComments(ref.nodeId);
                ref.loadTask.enqueue(new ApiResponseCallback(ref, 0));
                break;
            case 1:
                ref.swipeRefresh.setRefreshing(false);
                ref.shimmerLayout.setVisibility(View.VISIBLE);
                ref.shimmerLayout.startShimmer();
                ref.headerLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                ref.loadTask = CommentApi.create(ref.analytics.getBaseUrl()).getComments(ref.nodeId);
                ref.loadTask.enqueue(new ApiResponseCallback(ref, 0));
                break;
        }
    }

}
