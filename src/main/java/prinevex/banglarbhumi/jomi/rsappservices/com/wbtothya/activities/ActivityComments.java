/*
 * Shows the comments of one node, whose id and title arrive as intent extras, in a single-column
 * list backed by MultiTypeAdapter, with a message box and post button below it. loadComments
 * clears the failure and empty panels, turns loading on and posts a CommentsRefreshTask 200 ms
 * later. It runs at the end of onCreate and again on every onResume after resetItems, and since
 * onResume follows onCreate a fresh start reaches it from both. Back and toolbar home first clear
 * any typed text and leave only when the box is already empty.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.dialog.MultiTypeAdapter;

import java.util.ArrayList;

import app.callback.CommentsRefreshTask;
import app.callback.CommentsClickListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import admanager.AdManager;

import retrofit2.Call;

import app.ui.LoadingDialog;

import app.settings.AppPreferences;

import utils.AppUtils;

import app.callback.CommentsCallbacks;

public class ActivityComments extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;
    public CoordinatorLayout parentView;
    public EditText messageInput;
    public LinearLayout postButton;
    public String postTitle;
    public AppPreferences settings;
    public AdManager adManager;
    /**
     * A missing nid extra gives DEFAULT_ID, so nodeId is 0 rather than null.
     */
    public Long nodeId;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public Call loadTask = null;
    public LoadingDialog contentLoader;
    public AppPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout headerLayout;
    public String reportReason;

    /**
     * Uses the focused view's window token; when nothing has focus it does nothing.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Static so callbacks holding the activity can end a failed load. It stops loading and shows
     * the failure panel with msg_no_network.
     */
    public static void refreshFailed(ActivityComments activity) {
        activity.setLoading(false);
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.showMessage(activity.getString(R.string.msg_no_network), true);
        } else {
            activity.showMessage(activity.getString(R.string.msg_no_network), true);
        }
    }

    /**
     * The same task class is posted here with 0 and from setLoading with 1. The panels are hidden
     * before loading starts so the list is visible behind the indicator.
     */
    public final void loadComments() {
        showMessage("", false);
        setLoading(true);
        showEmptyState(false);
        Handler handler = new Handler();
        handler.postDelayed(new CommentsRefreshTask(this, 0), 200);
    }

    /**
     * The retry button is rebound with CommentsClickListener code 2 on every call, whether or not
     * the panel is shown.
     */
    public final void showMessage(String errorMessage, boolean show) {
        View lytFailed = findViewById(R.id.lyt_failed_category);
        ((TextView) findViewById(R.id.failed_message)).setText(errorMessage);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(new CommentsClickListener(this, 2));
    }

    /**
     * Uses the comment-specific empty panel and always sets the msg_no_comment text.
     */
    public final void showEmptyState(boolean emptyState) {
        View lytEmptyState = findViewById(R.id.lyt_no_item_category);
        ((TextView) findViewById(R.id.txt_no_comment)).setText(R.string.msg_no_comment);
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
            // Posting defers the indicator until swipeRefresh has been laid out. Only the off
            // branch reveals headerLayout, so the header becomes visible when a load ends.
            swipeRefresh.post(new CommentsRefreshTask(this, 1));
        } else {
            swipeRefresh.setRefreshing(false);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_comments);
        AppUtils.applyFontSize(this);
        AppUtils.applyLocale(this);

        prefs = new AppPreferences(this, 1);

        settings = new AppPreferences(this, 0); // settings for banner ads
        adManager = new AdManager(this);
        adManager.loadBanner(settings.preferences.getBoolean("banner_comment", true));

        Intent intentFrom = getIntent();
        // The count extra read on the next line is discarded.
        nodeId = intentFrom.getLongExtra("nid", DEFAULT_ID);
        intentFrom.getLongExtra("count", DEFAULT_ID);
        postTitle = intentFrom.getStringExtra("post_title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, getResources().getString(R.string.title_comments));

        parentView = findViewById(R.id.parent_view);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        headerLayout = findViewById(R.id.lyt_comment_header);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout_category);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);

        messageInput = findViewById(R.id.edt_comment_message);
        postButton = findViewById(R.id.btn_post_comment);

        recyclerView = findViewById(R.id.recyclerView);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // item updates skip a full relayout of the list view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // set recycler view adapter
        adapter = new MultiTypeAdapter(this, new ArrayList<>(), 5);
        recyclerView.setAdapter(adapter);
        // The adapter and the swipe listener each get their own CommentsCallbacks instance.
        adapter.extra = new CommentsCallbacks(this);
 
        // fill data
        swipeRefresh.setOnRefreshListener(new CommentsCallbacks(this));

        loadComments();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The adapter is reset before loadComments, so each resume rebuilds the list instead of
        // adding to what was shown.
        adapter.resetItems();

        // banner ads
        adManager.setBannerVisible(settings.preferences.getBoolean("banner_comment", true));

        loadComments();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Loading is switched off before the call is cancelled. The call is cancelled only if it
        // has been executed.
        setLoading(false);
        if (loadTask != null && loadTask.isExecuted()) {
            loadTask.cancel();
        }
        shimmerLayout.stopShimmer();
        adManager.destroy();
    }

    @Override
    public final void onBackPressed() {
        // The first back press with text, for example "abc", only clears it. The next press, with
        // an empty box, leaves and destroys the ads.
        if (messageInput.length() > 0) {
            messageInput.setText("");
        } else {
            super.onBackPressed();
            adManager.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Clearing first means the onBackPressed branch then sees an empty box. A tap with
            // text only clears it, and a tap on an empty box leaves through onBackPressed.
            if (messageInput.length() > 0) {
                messageInput.setText("");
            } else {
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
