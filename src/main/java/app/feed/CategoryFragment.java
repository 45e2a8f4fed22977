/*
 * Loads the news categories into a RecyclerView through a Retrofit call built by NewsApi,
 * switching between the shimmer, failed and empty views inherited from FeedListFragment.
 * requestAction is the single entry point for a load: onCreateView, the retry button and pull to
 * refresh all go through it. The call it stores in loadTask is the one that onRefresh and
 * onDestroyView cancel.
 */
package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import java.util.ArrayList;

import api.NewsApi;
import app.callback.ApiResponseCallback;
import app.dialog.MultiTypeAdapter;
import app.responses.CategoriesResponse;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import utils.AppUtils;

/**
 * News home tab "categories": the category list (ApiResponseCallback fills it), pull to refresh,
 * a tapped category opens its posts (ClickAction mode 1 through RefreshBridge).
 */
public class CategoryFragment extends FeedListFragment<CategoriesResponse> implements SwipeRefreshLayout.OnRefreshListener {

    public MultiTypeAdapter adapter;
    public AppPreferences prefs;

    /** A failed or refused load: failure view with retry. */
    public static void showLoadError(CategoryFragment fragment) {
        // Once the fragment is detached, getString would throw, so a result that arrives after
        // that is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.setLoading(false);
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.showFailedView(true, fragment.getString(R.string.msg_no_network));
        } else {
            fragment.showFailedView(true, fragment.getString(R.string.msg_offline));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wbtothya_fragment_list, container, false);
        // prefs must exist before requestAction below, because the delayed load reads its base
        // URL.
        prefs = new AppPreferences(getActivity(), 1);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MultiTypeAdapter(getActivity(), new ArrayList<>(), 4);
        recyclerView.setAdapter(adapter);
        adapter.extra = new RefreshBridge(this);
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction());
        requestAction();
        return rootView;
    }

    public void requestAction() {
        showFailedView(false, "");
        showEmptyState(false);
        setLoading(true);
        // The request starts 200 ms later on the main thread. loadTask is replaced each time, so
        // only the latest call can be cancelled.
        new Handler().postDelayed(() -> {
            loadTask = NewsApi.create(prefs.getBaseUrl()).getCategories();
            loadTask.enqueue(new ApiResponseCallback(this, 3));
        }, 200);
    }

    @Override
    public void onRefresh() {
        // A call that was never enqueued is not cancelled. The adapter is emptied first, so the
        // list starts blank while the new load runs.
        if (loadTask != null && loadTask.isExecuted()) {
            loadTask.cancel();
        }
        adapter.resetItems();
        requestAction();
    }

    public void showEmptyState(boolean show) {
        showNoItemView(show);
    }
}
