/*
 * Bundles the post details screen's refresh, deferred, post-click and post-action callbacks into
 * one object bound to an ActivityPostDetails. Refreshing shows the shimmer, hides the main content
 * and requests the post again. The run modes request the detail, redraw the current post, or
 * reveal the suggested section.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.ui.DeferredAction;
import api.NewsApi;
import app.actions.DialogNoopListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import app.models.Post;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One listener object serves several callback interfaces. The mode given at construction matters
 * only to run; the click and action methods ignore it.
 */
public final class PostDetailsListener implements
        SwipeRefreshLayout.OnRefreshListener,
        DeferredAction,
        OnPostClickListener,
        OnPostActionListener {

    public final int mode;
    public final ActivityPostDetails activity;

    public PostDetailsListener(ActivityPostDetails activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 1:
                // The call is kept in activity.callbackCall, and its response goes to
                // PostDetailsLoadCallback in mode 0, which fills the screen.
                activity.callbackCall = NewsApi.create(activity.sharedPref.getBaseUrl()).getPostDetail(activity.post.nid);
                activity.callbackCall.enqueue(new PostDetailsLoadCallback(activity, 0));
                break;
            case 2:
                activity.displayPost(activity.post);
                activity.showRefreshing(false);
                break;
            default:
                // Modes other than 1 and 2, such as 0, show the related section and relabel its
                // heading with the suggested text.
                activity.relatedLayout.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.txt_related)).setText(activity.getString(R.string.txt_suggested));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Main content stays GONE while loading; PostDetailsLoadCallback in mode 0 makes it
        // visible again on success.
        activity.shimmerLayout.setVisibility(View.VISIBLE);
        activity.shimmerLayout.startShimmer();
        activity.mainContent.setVisibility(View.GONE);
        activity.requestPostData();
    }

    @Override
    public void onPostClick(Post obj) {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityPostDetails.class);
        intent.putExtra("key.EXTRA_OBJC", obj);
        activity.startActivity(intent);
        // The new details activity is started before onOpenRelatedPost and the interstitial call
        // run.
        activity.onOpenRelatedPost();
        activity.adsManager.showInterstitialAd();
    }

    @Override
    public void onPostAction(final Post obj) {
        activity.appUtils.showBottomSheetDialog(activity.parentView, obj, false, new DialogNoopListener(9));
    }
}
