/*
 * Runnable that, by mode, either requests the post's comments or resets the comments screen to its
 * loading look. Mode 0 and any value other than 1 take the same request path.
 */
package app.callback;

import android.view.View;

import api.NewsApi;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentsRefreshTask implements Runnable {

    public final int mode;
    public final ActivityComments activity;

    public CommentsRefreshTask(ActivityComments activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The call is stored on activity.loadTask before it is enqueued, and its result
                // goes to ApiResponseCallback in mode 0.
                activity.loadTask = NewsApi.create(activity.prefs.getBaseUrl()).getComments(activity.nodeId);
                activity.loadTask.enqueue(new ApiResponseCallback(activity, 0));
                break;
            case 1:
                // Mode 1 swaps the pull-to-refresh spinner for the shimmer. The header is made
                // INVISIBLE rather than GONE, so it keeps its space.
                activity.swipeRefresh.setRefreshing(false);
                activity.shimmerLayout.setVisibility(View.VISIBLE);
                activity.shimmerLayout.startShimmer();
                activity.headerLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                activity.loadTask = NewsApi.create(activity.prefs.getBaseUrl()).getComments(activity.nodeId);
                activity.loadTask.enqueue(new ApiResponseCallback(activity, 0));
                break;
        }
    }

}
