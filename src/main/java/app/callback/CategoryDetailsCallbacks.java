/*
 * Handles the user events of the category post list: endless-scroll paging, pull-to-refresh,
 * opening a post and opening its action sheet. Every handler works on the fields of the one
 * ActivityCategoryDetails it holds, mainly its adapter, loadTask and loadPage. Paging and refresh
 * therefore share the same item list.
 */
package app.callback;

import android.content.Intent;
import android.util.Log;

import app.actions.DialogNoopListener;
import app.feed.OnLoadMoreListener;
import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.feed.PostAdapter;
import app.models.Post;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;

public final class CategoryDetailsCallbacks implements OnPostClickListener, OnPostActionListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public final ActivityCategoryDetails activity;

    public CategoryDetailsCallbacks(ActivityCategoryDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage) {
        final ActivityCategoryDetails act = activity;
        Log.d("page", "currentPage: " + currentPage);
        // Example: 20 posts shown (ad rows and the loading row aside) give diff 20, so page 3
        // loads only when postCount is 21 or more.
        int diff = PostAdapter.postsShown(act.adapter.items);
        // Page numbers assume ten posts per page. A currentPage of 0, or reaching postCount, never
        // loads a page and only removes the null entries from the adapter.
        if ((act.postCount > diff) && currentPage != 0) {
            act.loadPage(diff / 10 + 1);
        } else {
            act.adapter.removeNullItems();
        }
    }

    @Override
    public void onPostClick(final Post post) {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityPostDetails.class);
        // The whole Post goes into the extra under key.EXTRA_OBJC, so the details screen has to
        // read it back with that same key.
        intent.putExtra("key.EXTRA_OBJC", post);
        activity.startActivity(intent);
        activity.adManager.loadInterstitialAd();
        activity.adManager.showInterstitialAd();
    }

    @Override
    public void onPostAction(Post post) {
        activity.helper.showBottomSheetDialog(activity.parentView, post, false, new DialogNoopListener(3));
    }

    @Override
    public void onRefresh() {
        final ActivityCategoryDetails act = activity;
        // The running request is cancelled first. CategoryPostsCallback.onFailure ignores
        // cancelled calls, so the old request does not trigger a refresh for its page once the
        // list below is cleared and page 1 is requested.
        if (act.loadTask != null && act.loadTask.isExecuted()) {
            act.loadTask.cancel();
        }
        act.adapter.items.clear();
        act.adapter.notifyDataSetChanged();
        act.loadPage(1L);
    }
}
