package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import api.NewsApi;
import app.models.Post;
import app.responses.PostsResponse;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * News home tab "recent": the latest posts, 10 a page (the first row large), more pages on
 * scrolling to the end, pull to refresh, a post opens its details, the overflow its action sheet.
 */
public class HomeFragment extends FeedListFragment<PostsResponse> implements OnPostClickListener, OnPostActionListener, OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, Callback<PostsResponse> {

    public PostAdapter adapter;
    public AppPreferences prefs;
    public AppUtils appUtils;
    public final ArrayList items = new ArrayList<>();
    public int postTotal = 0;
    public int requestedPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wbtothya_fragment_list, container, false);
        prefs = new AppPreferences(getActivity(), 1);
        appUtils = new AppUtils(getActivity());
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PostAdapter(getActivity(), recyclerView, items, true);
        recyclerView.setAdapter(adapter);
        adapter.postClickListener = this;
        adapter.postActionListener = this;
        adapter.loadMoreListener = this;
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction(requestedPage));
        requestAction(1);
        return rootView;
    }

    public void requestAction(int page) {
        requestedPage = page;
        showFailedView(false, "");
        showNoItemView(false);
        if (page == 1) {
            setLoading(true);
        } else {
            adapter.showLoading();
        }
        new Handler().postDelayed(() -> {
            loadTask = NewsApi.create(prefs.getBaseUrl()).getRecentPosts(page, 10);
            loadTask.enqueue(this);
        }, 200);
    }

    @Override
    public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
        if (!isAdded()) {
            return;
        }
        PostsResponse result = response.body();
        if (result != null && "ok".equals(result.status)) {
            postTotal = result.count_total;
            adapter.addItems(result.posts);
            setLoading(false);
            if (adapter.getItemCount() == 0) {
                showNoItemView(true);
            }
        } else {
            onFailRequest();
        }
    }

    @Override
    public void onFailure(Call<PostsResponse> call, Throwable t) {
        if (!call.isCanceled()) {
            onFailRequest();
        }
    }

    public void onFailRequest() {
        if (!isAdded()) {
            return;
        }
        adapter.removeNullItems();
        setLoading(false);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            showFailedView(true, getString(R.string.msg_no_network));
        } else {
            showFailedView(true, getString(R.string.msg_offline));
        }
    }

    /** The end of the list was reached: the page after the posts shown (ad rows aside) loads, if any remain. */
    @Override
    public void onLoadMore(int page) {
        int shown = PostAdapter.postsShown(items);
        if (postTotal > shown && page != 0) {
            requestAction(shown / 10 + 1);
        } else {
            adapter.removeNullItems();
        }
    }

    @Override
    public void onPostClick(Post post) {
        Intent intent = new Intent(getActivity(), ActivityPostDetails.class);
        intent.putExtra("key.EXTRA_OBJC", post);
        startActivity(intent);
    }

    @Override
    public void onPostAction(Post post) {
        appUtils.showBottomSheetDialog(getActivity().findViewById(R.id.coordinator_layout), post, false, () -> { });
    }

    @Override
    public void onRefresh() {
        if (loadTask != null && loadTask.isExecuted()) {
            loadTask.cancel();
        }
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        requestAction(1);
    }
}
