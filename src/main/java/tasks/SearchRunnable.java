package tasks;

import java.util.List;

import api.NewsApi;
import app.models.Post;
import app.responses.PostsResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page (10 posts) of a news search (kind 4), and its reply: the posts go to the result list,
 * the total count to ActivitySearch.postTotal; no result
 * shows the empty view, a failure the network error with retry at this page.
 */
public final class SearchRunnable implements Runnable, Callback<PostsResponse> {

    public final ActivitySearch activity;
    public final String query;
    public final int page;
    public final int kind;

    public SearchRunnable(ActivitySearch activity, String query, int page, int kind) {
        this.activity = activity;
        this.query = query;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.pendingRequest = NewsApi.create(activity.listPrefs.getBaseUrl()).searchPosts(query, page, 10);
        activity.pendingRequest.enqueue(this);
    }

    @Override
    public final void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
        PostsResponse result = response.body();
        if (result != null && "ok".equals(result.status)) {
            List<Post> posts = result.posts;
            activity.postTotal = result.count_total;
            activity.resultAdapter.addItems(posts);
            activity.setLoading(false);
            if (activity.resultAdapter.getItemCount() == 0) {
                activity.showNoItemMessage(true);
            }
        } else {
            ActivitySearch.showNetworkError(activity, page);
        }
    }

    @Override
    public final void onFailure(Call<PostsResponse> call, Throwable t) {
        if (!call.isCanceled()) {
            ActivitySearch.showNetworkError(activity, page);
        }
    }
}
