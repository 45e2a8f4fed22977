/*
 * Runnable that sets a screen's loading state, using kind to choose what target is and what to
 * switch on.
 */
package runnables;

import android.view.View;

import app.callback.CommentsRefreshTask;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

/**
 * Loading state posted to a SwipeRefreshLayout. Kind 1: category posts (spinner and shimmer on);
 * kind 2: comments (the same step as CommentsRefreshTask mode 1).
 */
public final class LoadingStateTask implements Runnable {

    /**
     * Any kind other than 1 takes the comments path, so target must then be an ActivityComments or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final boolean refreshing;

    public LoadingStateTask(int kind, Object target, boolean refreshing) {
        this.kind = kind;
        this.target = target;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ActivityCategoryDetails activity = (ActivityCategoryDetails) target;
                // The spinner follows refreshing, but the shimmer is shown and started whether
                // refreshing is true or false.
                activity.swipeRefresh.setRefreshing(refreshing);
                activity.shimmerLayout.setVisibility(View.VISIBLE);
                activity.shimmerLayout.startShimmer();
                return;
            }
            default:
                new CommentsRefreshTask((ActivityComments) target, 1).run();
        }
    }
}
