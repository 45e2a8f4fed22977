/*
 * Lists the posts of one category, passed in as a serialized extra, in a single-column staggered
 * grid fed by PostAdapter over the items list. loadPage clears both status panels and picks the
 * loading style. Page 1 uses the swipe indicator and shimmer, and later pages use the adapter's
 * inline loader; the page work itself is posted 200 ms later as a PageLoadRunnable.
 * refreshWithPage ends an attempt by storing the page, removing placeholder rows and showing the
 * failure panel. showMessage, showEmptyState and loading all toggle the same RecyclerView's
 * visibility, so the most recent call decides what is visible.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import runnables.LoadingStateTask;
import runnables.PageLoadRunnable;

import app.feed.PostAdapter;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import admanager.AdManager;

import app.models.CategoryItem;

import utils.AppUtils;

import retrofit2.Call;

import app.callback.CategoryDetailsCallbacks;

import app.dialog.ScreenButtonListener;

public class ActivityCategoryDetails extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;
    public CoordinatorLayout parentView;
    public RecyclerView recyclerView;
    public PostAdapter adapter;
    /**
     * Holds the Retrofit call for the current request. onDestroy cancels it only when it has been
     * executed.
     */
    public Call loadTask = null;
    public AppPreferences sharedPref;
    public SwipeRefreshLayout swipeRefresh;
    public AppUtils helper;
    public ShimmerFrameLayout shimmerLayout;
    public CategoryItem category;
    /**
     * Set once from the category in onCreate and not updated here afterwards.
     */
    public long postCount = 0;
    public AppPreferences settings;
    public AdManager adManager;

    /**
     * Static so that callbacks holding the activity can end a load. It records nextPage in
     * requestedPage, removes null placeholder rows, turns loading off and shows the failure panel,
     * choosing between two messages by a network check.
     */
    public static void refreshWithPage(ActivityCategoryDetails activity, long nextPage) {
        activity.requestedPage = nextPage;
        activity.adapter.removeNullItems();
        activity.setLoading(false);
        if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.showMessage(activity.getString(R.string.msg_no_network), true);
        } else {
            activity.showMessage(activity.getString(R.string.msg_offline), true);
        }
    }

    public long requestedPage = 0;
    /**
     * The same list instance is handed to PostAdapter in onCreate.
     */
    public final ArrayList items = new ArrayList<>();

    public final void loadPage(final long pageNumber) {
        showMessage("", false);
        showEmptyState(false);

        // loadPage(1) from onCreate shows the full-screen shimmer. A call such as loadPage(3)
        // leaves the existing rows visible and asks the adapter to show its loading row.
        if (pageNumber == 1) {
            setLoading(true);
        } else {
            adapter.showLoading();
        }

        // The no-argument Handler binds to the calling thread's looper, the main thread here. The
        // 200 ms post is not cancelled anywhere in this class.
        Handler handler = new Handler();
        handler.postDelayed(new PageLoadRunnable(this, pageNumber, 1), 200);
    }

    /**
     * The text is set even when hiding the panel. The retry button's listener is rebound with code
     * 12 on every call.
     */
    public final void showMessage(String errorMessage, boolean show) {
        View lytFailed = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(errorMessage);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(new ScreenButtonListener(this, 12));
    }

    /**
     * The empty-state panel always shows the msg_no_news string; the argument only flips between
     * this panel and the list.
     */
    public final void showEmptyState(boolean emptyState) {
        View lytEmptyState = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_news);
        if (emptyState) {
            recyclerView.setVisibility(View.GONE);
            lytEmptyState.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytEmptyState.setVisibility(View.GONE);
        }
    }

    public final void setLoading(final boolean loading) {
        if (loading) {
            // Turning loading on is posted to swipeRefresh's queue so it runs after the view has
            // been attached and laid out. Turning it off takes effect at once and also hides and
            // stops the shimmer.
            swipeRefresh.post(new LoadingStateTask(1, this, loading));
        } else {
            swipeRefresh.setRefreshing(loading);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // applyTheme runs before setContentView so the inflated layout is built under whatever
        // theme it sets. Font size and locale are applied after inflation.
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_category_details);
        AppUtils.applyFontSize(this);
        AppUtils.applyLocale(this);

        helper = new AppUtils(this);
        sharedPref = new AppPreferences(this, 1);

        settings = new AppPreferences(this, 0); // settings for banner ads
        adManager = new AdManager(this);
        // When a key is missing the defaults apply: banner on, interstitial interval 3 and
        // interstitial in post lists on.
        adManager.loadBanner(settings.preferences.getBoolean("banner_category_details", true));
        adManager.configureInterstitial(settings.preferences.getInt("interstitial_ad_interval", 3), settings.preferences.getBoolean("interstitial_post_list", true));

        Intent intentFrom = getIntent();
        // The starting intent must carry a CategoryItem under this key; the next line dereferences
        // it without a null check.
        category = (CategoryItem) intentFrom.getSerializableExtra("key.EXTRA_OBJC");

        postCount = category.post_count;

        // default state
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        ViewStub stubList = findViewById(R.id.shimmer_view_head);
        ViewStub stubPost = findViewById(R.id.shimmer_view_post);
        // A ViewStub's layout must be set before inflate, and a stub can be inflated only once, so
        // these two stubs are used once per onCreate.
        stubList.setLayoutResource(R.layout.wbtothya_shimmer_post_head);
        stubPost.setLayoutResource(R.layout.wbtothya_shimmer_post_list_default);
        // inflate shimmer view layout
        stubList.inflate();
        stubPost.inflate();

        // initialize post data
        parentView = findViewById(R.id.parent_view);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);

        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 in vertical orientation gives a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // set adapter
        adapter = new PostAdapter(this, recyclerView, items, true);
        recyclerView.setAdapter(adapter);
        // Three separate CategoryDetailsCallbacks instances handle post clicks, post actions and
        // load-more. A fourth, added below, handles swipe-to-refresh.
        adapter.postClickListener = new CategoryDetailsCallbacks(this);
        adapter.postActionListener = new CategoryDetailsCallbacks(this);
        adapter.loadMoreListener = new CategoryDetailsCallbacks(this);

        swipeRefresh.setOnRefreshListener(new CategoryDetailsCallbacks(this));

        // fill data
        loadPage(1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, category.category_name);

        // Only bottom padding is added, keeping the last post clear of the screen edge.
        recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.item_post_padding_small));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wbtothya_menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home goes through onBackPressed, so it gets the same ad cleanup as the back key.
            onBackPressed();
            return true;
        } else if (id == R.id.action_search) {
            startActivity(new Intent(getApplicationContext(), ActivitySearch.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // set banner ads
        adManager.setBannerVisible(settings.preferences.getBoolean("banner_category_details", true));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Loading is switched off first so the swipe indicator and shimmer stop before the pending
        // call is cancelled.
        setLoading(false);
        if (loadTask != null && loadTask.isExecuted()) {
            loadTask.cancel();
        }
        shimmerLayout.stopShimmer();
        adManager.destroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        adManager.destroy();
    }

}
