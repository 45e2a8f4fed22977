/*
 * Retrofit callback for the post details screen. In mode 0 it handles the post detail response: on
 * success it builds the image slider and its tab indicator, displays the post and lists related
 * posts. A missing body, a status other than ok, or a failure that was not a cancellation calls
 * ActivityPostDetails.onFailRequest instead. Any other mode treats the body as a view counter
 * update and only logs it.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dialog.MultiTypeAdapter;
import app.feed.PostAdapter;
import app.main.TaskContinuationCallback;
import pager.PageChangeCallback;
import app.actions.DialogNoopListener;
import app.responses.PostDetailsResponse;
import com.google.android.material.tabs.TabLayoutMediator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import app.models.MediaItem;
import app.models.Post;
import app.models.ValueResponse;

import java.util.List;

/**
 * With the raw Callback type, each mode casts response.body() to the type it expects:
 * PostDetailsResponse for mode 0 and ValueResponse otherwise.
 */
public final class PostDetailsLoadCallback implements Callback {

    public final int mode;
    public final ActivityPostDetails activity;

    public PostDetailsLoadCallback(ActivityPostDetails activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                PostDetailsResponse responseBody = (PostDetailsResponse) response.body();
                // A non-null body must carry a non-null status, since equals is called on it.
                if (responseBody == null || !responseBody.status.equals("ok")) {
                    ActivityPostDetails.onFailRequest(activity);
                    return;
                }

                // slider section
                List<MediaItem> sliders = responseBody.images;

                // sliders must be non-null, because its size is read below.
                MultiTypeAdapter adapter = new MultiTypeAdapter(
                        activity,
                        sliders,
                        6
                );
                activity.viewPager.setAdapter(adapter);
                // The offscreen limit equals the slider count, so every slider page stays created.
                // With 3 images, up to 3 pages are kept on each side; an empty list takes the least
                // limit the pager accepts, 1.
                activity.viewPager.setOffscreenPageLimit(Math.max(1, sliders.size()));
                activity.viewPager.registerOnPageChangeCallback(new PageChangeCallback(activity, 3));
                // show slider tab indicator
                new TabLayoutMediator(
                        activity.tabLayout,
                        activity.viewPager,
                        new DialogNoopListener(7)
                ).attach();

                // The indicator shows only for two or more images; with one image or none it is
                // GONE.
                if (sliders.size() > 1)
                    activity.tabLayout.setVisibility(View.VISIBLE);
                else activity.tabLayout.setVisibility(View.GONE);

                // adapter.extra is assigned after the adapter is attached to the pager.
                adapter.extra = new TaskContinuationCallback(activity, 24, sliders);

                // load post data
                activity.displayPost(responseBody.post);

                // related and suggested post section
                List<Post> postList = responseBody.related;
                RecyclerView  recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view_related);
                // A staggered grid with one span lays out the related posts as a single vertical
                // column.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                PostAdapter postAdapter = new PostAdapter(
                        activity, recyclerView, postList, false
                );
                recyclerView.setAdapter(postAdapter);
                // Nested scrolling is off, so the list scrolls with its parent instead of on its
                // own.
                recyclerView.setNestedScrollingEnabled(false);

                // item action listener
                postAdapter.postClickListener = new PostDetailsListener(activity, 3);
                // Both listeners ignore their mode in the click and action methods, so modes 3 and
                // 4 behave the same here.
                postAdapter.postActionListener = new PostDetailsListener(activity, 4);

                activity.showRefreshing(false);
                // Showing mainContent undoes the GONE set by PostDetailsListener.onRefresh.
                activity.mainContent.setVisibility(View.VISIBLE);
                break;
            default:
                ValueResponse data = (ValueResponse) response.body();
                if (data != null) {
                    Log.d("ActivityPostDetail", "View counter updated +" + data.value);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0:
                // log error
                Log.e("onFailure", String.valueOf(throwable.getMessage()));
                // A null throwable message is logged as the text null. A cancelled call is logged
                // but does not trigger onFailRequest.
                if (!call.isCanceled()) ActivityPostDetails.onFailRequest(activity);
                break;
            default:
                Log.d("ActivityPostDetail", "error " + throwable.getMessage());
                break;
        }
    }
}
