package app.feed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import api.NewsApi;
import app.responses.PostsResponse;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * News home tab "videos": the video posts, 10 a page, more pages on scrolling to the end, pull to
 * refresh; a post opens its details, the overflow its action sheet (through PageBridge).
 */
public class VideoFragment extends FeedListFragment<PostsResponse> implements SwipeRefreshLayout.OnRefreshListener, Callback<PostsResponse> {

    public Activity activity;
    public AppUtils postActionHandler;
    public NewsFeedAdapter adapter;
    public AppPreferences prefs;
    public final ArrayList items = new ArrayList<>();
    public int postTotal = 0;
    public int requestedPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.wbtothya_fragment_list, container, false);
        prefs = new AppPreferences(activity, 1);
        postActionHandler = new AppUtils(activity);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NewsFeedAdapter(activity, recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.detailsHandler = new PageBridge(this);
        adapter.menuHandler = new PageBridge(this);
        adapter.listener = new PageBridge(this);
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
        } else if (!items.isEmpty()) {
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
        }
        new Handler().postDelayed(() -> {
            loadTask = NewsApi.create(prefs.getBaseUrl()).getVideoPosts(page, 10);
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
            adapter.removeEmptyItems();
            items.addAll(result.posts);
            adapter.notifyDataSetChanged();
            setLoading(false);
            if (items.isEmpty()) {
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
        adapter.removeEmptyItems();
        setLoading(false);
        if (AppUtils.isNetworkAvailable(activity)) {
            showFailedView(true, getString(R.string.msg_no_network));
        } else {
            showFailedView(true, getString(R.string.msg_offline));
        }
    }

    @Override
    public void onRefresh() {
        if (loadTask != null && loadTask.isExecuted()) {
            loadTask.cancel();
        }
        items.clear();
        adapter.notifyDataSetChanged();
        requestAction(1);
    }
}
