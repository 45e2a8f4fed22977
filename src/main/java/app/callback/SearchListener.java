package app.callback;

import android.content.Intent;
import android.util.Log;

import app.feed.OnLoadMoreListener;
import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.feed.PostAdapter;
import app.actions.DialogNoopListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import app.models.Post;

/** Listens to paging and item events of the search results. */
public final class SearchListener implements OnLoadMoreListener, OnPostClickListener, OnPostActionListener {

    public final ActivitySearch activity;

    public SearchListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int position) {
        Log.d("page", "currentPage: " + position);
        // The next page is requested only when position is not 0 and postTotal exceeds the posts
        // shown (ad rows and the loading row aside); otherwise loading is marked finished. For example,
        // 20 posts shown and postTotal 21 give 21 > 20, so page 3 is requested.
        if (activity.postTotal > PostAdapter.postsShown(activity.resultAdapter.items) && position != 0) {
            // calling next pending job
            activity.performSearch(PostAdapter.postsShown(activity.resultAdapter.items) / 10 + 1);
        } else activity.resultAdapter.removeNullItems();
    }

    @Override
    public void onPostClick(Post obj) {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityPostDetails.class);
        intent.putExtra("key.EXTRA_OBJC", obj);
        activity.startActivity(intent);
        // After the details screen starts, an interstitial is loaded and then the show is
        // requested.
        activity.adManager.loadInterstitialAd();
        activity.adManager.showInterstitialAd();
    }

    @Override
    public void onPostAction(Post obj) {
        activity.appUtils.showBottomSheetDialog(activity.parentView, obj, false, new DialogNoopListener(10));
    }
}
