/*
 * Shows the posts kept in the local FavoritesStore and refills the list from it, not from the
 * network. items is the list handed to PostAdapter. loadFavorites clears and refills it in place,
 * notifies the adapter, then picks between the list and the empty view. Taps open the post details
 * screen, and the action button opens the bottom sheet from AppUtils.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.db.FavoritesStore;

import java.util.ArrayList;

import app.models.Post;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import utils.AppUtils;

/**
 * News home tab "favourites": the saved posts (works offline), reloaded on every resume, when the tab is selected
 * and when a post is removed from its action sheet.
 */
public class FavoriteFragment extends Fragment implements OnPostClickListener, OnPostActionListener,
        SwipeRefreshLayout.OnRefreshListener {

    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public PostAdapter adapter;
    public FavoritesStore database;
    public AppUtils appUtils;
    public final ArrayList items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wbtothya_fragment_list, container, false);
        // database and appUtils are created here, so loadFavorites and onPostAction may run only
        // after onCreateView; in the fragment lifecycle, onResume comes after it.
        database = new FavoritesStore(getActivity());
        appUtils = new AppUtils(getActivity());
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PostAdapter(getActivity(), recyclerView, items, false);
        recyclerView.setAdapter(adapter);
        adapter.postClickListener = this;
        adapter.postActionListener = this;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    /** The tab was selected: a favourite added from another tab's action sheet shows at once. */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This hint can arrive before onCreateView, while adapter is still null; in that case the
        // load waits for onResume.
        if (visible && adapter != null) {
            loadFavorites();
        }
    }

    public void loadFavorites() {
        items.clear();
        items.addAll(database.getAll());
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh spinner, since onRefresh has nothing else to finish.
        swipeRefresh.setRefreshing(false);
        boolean empty = items.isEmpty();
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.msg_no_news);
        // With no favourites, the empty message replaces the list; otherwise the list shows and
        // the empty view is hidden.
        rootView.findViewById(R.id.lyt_no_item).setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        loadFavorites();
    }

    @Override
    public void onPostClick(Post post) {
        Intent intent = new Intent(getActivity(), ActivityPostDetails.class);
        // putExtra accepts the Post here only as a Parcelable or Serializable value.
        intent.putExtra("key.EXTRA_OBJC", post);
        startActivity(intent);
    }

    @Override
    public void onPostAction(Post post) {
        // The anchor is looked up in the hosting activity, not in rootView, so that activity's
        // layout must contain coordinator_layout.
        appUtils.showBottomSheetDialog(getActivity().findViewById(R.id.coordinator_layout), post, false, this::loadFavorites);
    }
}
