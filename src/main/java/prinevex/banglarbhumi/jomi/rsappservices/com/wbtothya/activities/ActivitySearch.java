/*
 * Runs a text search page by page and shows the results in a list, with shimmer, failure and
 * no-result states, while keeping a history of past queries. onCreate wires the views, the result
 * and suggestion adapters and the listeners that call back into this activity, then shows the
 * stored history newest first in a suggestion panel. performSearch hides that panel and the state
 * layouts, saves the query on a fresh search, and posts a SearchRunnable to run 200 ms later.
 * showNetworkError resets loading and picks the failure message, and onDestroy cancels
 * pendingRequest if it is still live. Banner and interstitial ads follow switches and an interval
 * read from prefs.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.callback.SearchFieldWatcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.SearchListener;
import app.callback.SearchClickListener;
import app.callback.SearchEditorActionListener;

import app.feed.PostAdapter;
import app.feed.HistoryList;
import app.feed.SearchSuggestionAdapter;

import utils.AppUtils;

import touch.SearchTouchListener;

import tasks.SearchRunnable;

import retrofit2.Call;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import admanager.AdManager;

public class ActivitySearch extends AppCompatActivity {

    public static final int INITIAL_PAGE = 0;
    /**
     * Starts at INITIAL_PAGE (0); showNetworkError overwrites it with the page whose load failed.
     */
    public int pageIndex = INITIAL_PAGE;

    /**
     * Opened with mode 0 and read here for the ad switches and the counter, while listPrefs (mode
     * 1) is read only for the theme.
     */
    public AppPreferences prefs;
    public AppUtils appUtils;
    public AppPreferences listPrefs;
    public LinearLayout adsLayout;
    public AdManager adManager;

    /**
     * Only read in onDestroy, where it is cancelled if set and not yet cancelled.
     */
    public Call pendingRequest = null;
    public int postTotal = 0;

    public LinearLayout suggestionLayout;
    public RecyclerView suggestionRecycler;
    public SearchSuggestionAdapter historyAdapter;

    public CoordinatorLayout parentView;
    public ShimmerFrameLayout shimmerContainer;

    public EditText edtSearch;
    public ImageButton clearButton;
    public final SearchFieldWatcher searchWatcher = new SearchFieldWatcher(this, 3);

    public RecyclerView recyclerView;
    /**
     * Handed to PostAdapter in onCreate as its backing list.
     */
    public final ArrayList results = new ArrayList<>();
    public PostAdapter resultAdapter;


    /**
     * A query that is empty after trim, such as "   ", only shows a toast and stops the shimmer,
     * and no SearchRunnable is posted. Otherwise the query is trimmed first, so "  land  " is
     * searched and stored as "land".
     */
    public final void performSearch(int page) {
        suggestionLayout.setVisibility(View.GONE);
        // An empty message with false clears the old failure text and shows the list again.
        showFailedMessage("", false);
        showNoItemMessage(false);
        String query = edtSearch.getText().toString().trim();
        if (!query.equals("")) {
            // Page 1 is a fresh search: it records the query in history, clears the results and
            // shows the shimmer. Any other page keeps the current results and only calls
            // showLoading on the adapter.
            if (page == 1) {
                List history = historyAdapter.loadHistory();
                HistoryList historyList = new HistoryList(history);
                // Removing a query before adding it again moves it to the end instead of storing
                // it twice: history [a, b, c] with query b becomes [a, c, b].
                if (history.contains(query)) {
                    history.remove(query);
                }
                history.add(query);
                // Keep only the 25 most recent queries
                if (history.size() > 25) {
                    // Only one entry is added per call, so dropping index 0 once is enough to go
                    // from 26 back to 25, and it drops the oldest query.
                    history.remove(0);
                }
                Gson serializer = new Gson();
                StringWriter writer = new StringWriter();
                try {
                    // The checked IOException from writing JSON is rethrown unchecked as Gson's
                    // JsonIOException.
                    serializer.toJson(historyList, HistoryList.class, serializer.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                String historyJson = writer.toString();
                historyAdapter.prefs.edit().putString("_SEARCH_HISTORY_KEY", historyJson).apply();
                resultAdapter.items.clear();
                resultAdapter.notifyDataSetChanged();
                setLoading(true);
            } else {
                resultAdapter.showLoading();
            }
            // A Handler made with no Looper binds to the calling thread's looper, so the runnable
            // runs on the thread that called performSearch. Each call posts its own runnable.
            Handler handler = new Handler();
            handler.postDelayed(new SearchRunnable(this, query, page, 4), 200);
        } else {
            Toast.makeText(ActivitySearch.this, R.string.msg_search_input, Toast.LENGTH_SHORT).show();
            setLoading(false);
        }
    }

    /**
     * Static, so listeners can report a failed load for a given page. The message depends on
     * AppUtils.isNetworkAvailable: msg_no_network when it returns true, msg_offline when false.
     */
    public static void showNetworkError(ActivitySearch activitySearch, int page) {
        activitySearch.pageIndex = page;
        // Clears the adapter's null items before the failure layout is shown.
        activitySearch.resultAdapter.removeNullItems();
        activitySearch.setLoading(false);
        if (AppUtils.isNetworkAvailable(activitySearch)) {
            activitySearch.showFailedMessage(activitySearch.getString(R.string.msg_no_network), true);
        } else {
            activitySearch.showFailedMessage(activitySearch.getString(R.string.msg_offline), true);
        }
    }

    /**
     * With show true the failure layout replaces the result list. With show false the list is shown
     * again. The retry listener is set again on every call.
     */
    public final void showFailedMessage(String message, boolean show) {
        // findViewById looks the views up on every call instead of caching them.
        View failedLayout = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(new SearchClickListener(this, 1));
    }

    /**
     * Works like showFailedMessage, but the text is always msg_no_news_found and no retry listener
     * is set.
     */
    public final void showNoItemMessage(boolean show) {
        View noItemLayout = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_news_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The shimmer is hidden as well as stopped, so it takes no space while results or a state
     * layout are shown.
     */
    public final void setLoading(boolean loading) {
        if (!loading) {
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
        } else {
            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
        }
    }


    @Override
    public final void onBackPressed() {
        // A first back press with text in the field only clears the field. Leaving the screen and
        // releasing the ads happens only when the field is already empty.
        if (edtSearch.length() > 0) {
            edtSearch.setText("");
        } else {
            super.onBackPressed();
            adManager.release();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The theme is applied before setContentView so that the inflated views use it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_search);
        AppUtils.applyLanguage(this);

        ((ViewStub) findViewById(R.id.header_view)).setLayoutResource(
                R.layout.wbtothya_include_appbar_search_default);
        ((ViewStub) findViewById(R.id.header_view)).inflate();

        prefs = new AppPreferences(this, 0);
        adManager = new AdManager(this);
        listPrefs = new AppPreferences(this, 1);
        appUtils = new AppUtils(this);
        parentView = findViewById(R.id.parent_view);

        edtSearch = findViewById(R.id.edt_search);
        clearButton = findViewById(R.id.bt_clear);
        clearButton.setVisibility(View.GONE);

        shimmerContainer = findViewById(R.id.shimmer_view_container);

        ViewStub shimmerViewPost = findViewById(R.id.shimmer_view_post);
        shimmerViewPost.setLayoutResource(R.layout.wbtothya_shimmer_post_list_default);
        shimmerViewPost.inflate();

        recyclerView = findViewById(R.id.recyclerView);
        // A staggered grid with one vertical span, which lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adsLayout = findViewById(R.id.lyt_ads);
        suggestionRecycler = findViewById(R.id.recyclerSuggestion);
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(this));

        edtSearch.addTextChangedListener(searchWatcher);
        resultAdapter = new PostAdapter(this, recyclerView, results, false);
        recyclerView.setAdapter(resultAdapter);

        resultAdapter.postClickListener = new SearchListener(this);
        resultAdapter.postActionListener = new SearchListener(this);

        suggestionLayout = findViewById(R.id.lyt_suggestion);

        // If getTheme returns true, the suggestion panel gets the dark background; if false, the
        // light one.
        if (listPrefs.getTheme()) {
            suggestionLayout.setBackgroundColor(getResources().getColor(R.color.color_dark_background));
        } else {
            suggestionLayout.setBackgroundColor(getResources().getColor(R.color.color_light_background));
        }

        historyAdapter = new SearchSuggestionAdapter(this);
        suggestionRecycler.setAdapter(historyAdapter);

        // performSearch adds new queries at the end of the history, so reversing it puts the
        // newest suggestion at the top.
        historyAdapter.items = historyAdapter.loadHistory();
        Collections.reverse(historyAdapter.items);
        historyAdapter.notifyDataSetChanged();
        suggestionLayout.setVisibility(View.VISIBLE);

        historyAdapter.primaryActivity = new SearchListener(this);
        historyAdapter.secondaryActivity = new SearchListener(this);
        clearButton.setOnClickListener(new SearchClickListener(this, 0));
        edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        edtSearch.setOnTouchListener(new SearchTouchListener(this, 4));
        // The same SearchListener type handles post clicks, post actions, history rows and
        // load-more, each in its own instance.
        resultAdapter.loadMoreListener = new SearchListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, "");

        // The banner is loaded unless "banner_search" is false; a missing key counts as true.
        adManager.loadBanner(prefs.preferences.getBoolean("banner_search", true));

        boolean hasInterstitial = prefs.preferences.getBoolean("interstitial_post_list", true);
        // If the key is missing, the interval defaults to 3.
        int interstitialInterval = prefs.preferences.getInt("interstitial_ad_interval", 3);
        adManager.loadInterstitial(interstitialInterval, hasInterstitial);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A request that is still running is cancelled so that its callback does not reach a
        // destroyed activity.
        if (pendingRequest != null && !pendingRequest.isCanceled()) {
            pendingRequest.cancel();
        }
        shimmerContainer.stopShimmer();
        adManager.release();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home button goes through the same back logic, so it also clears a
        // non-empty field first.
        if (menuItem.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The banner switch is read again on each resume, so a changed setting takes effect when
        // the screen comes back.
        adManager.setBannerVisible(prefs.preferences.getBoolean("banner_search", true));

        Log.d("COUNTER", "counter : " + prefs.getCounter());

    }
}
