package app.callback;

import java.util.List;

import app.models.Post;
import app.responses.PostsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;

/**
 * Receives one page (number page) of the posts of a category.
 */
public final class CategoryPostsCallback implements Callback {

    public final ActivityCategoryDetails activity;
    public final long page;

    public CategoryPostsCallback(ActivityCategoryDetails activity, long page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call fetchTask, Response httpResponse) {
        PostsResponse result = (PostsResponse) httpResponse.body();
        // Only status "ok" counts as success. A null body or any other status triggers a refresh
        // for the same page.
        if (result != null && result.status.equals("ok")) {
            List<Post> posts = result.posts;
            activity.adapter.addItems(posts);
            activity.setLoading(false);
            // Any page that returns no posts turns on the empty state, after the page has been
            // added and loading has been cleared.
            if (posts.size() == 0) {
                activity.showEmptyState(true);
            }
        } else {
            ActivityCategoryDetails.refreshWithPage(activity, page);
        }
    }

    @Override
    public void onFailure(Call connection, Throwable t) {
        // A fetch cancelled by a refresh is ignored, so the cancellation does not start another
        // refresh.
        if (!connection.isCanceled()) {
            ActivityCategoryDetails.refreshWithPage(activity, page);
        }
    }
}
