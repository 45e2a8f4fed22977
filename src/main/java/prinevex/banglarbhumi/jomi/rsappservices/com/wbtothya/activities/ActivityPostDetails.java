/*
 * Shows one news post and keeps it current. onCreate builds the preferences, favourites store and
 * ad manager and finds every view, and only then calls readPost and bindActions, which
 * ActivityNotificationDetails overrides and which use those views. When a network is available it
 * starts a delayed details fetch through requestPostData and reports a view for the post. Offline,
 * it shows the intent's post if that post has a title, and otherwise the failure view. displayPost
 * fills the screen from a Post. The fields are public and the activity is handed to each listener
 * it creates.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.db.FavoritesStore;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import admanager.AdManager;
import api.NewsApi;
import app.callback.PostDetailsListener;
import app.callback.PostDetailsLoadCallback;
import app.callback.PostDetailsOptionsListener;
import app.callback.PostItemClickListener;
import app.models.Post;
import app.responses.PostDetailsResponse;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import retrofit2.Call;
import utils.AppUtils;

/**
 * A news post: image / video slider, title, category, date, the HTML body at the stored font size,
 * comments button, favourite toggle, action sheet and related posts. The post comes under
 * "key.EXTRA_OBJC"; its details are fetched again (PostDetailsLoadCallback) and its view counted.
 */
public class ActivityPostDetails extends AppCompatActivity {

    public static final int REQUEST_ID = 0;
    /**
     * The post on screen: first taken from the intent by readPost, then replaced by each
     * displayPost call.
     */
    public Post post;
    public AppPreferences sharedPref;
    /**
     * baseUrlProvider and sharedPref are the same mode 1 AppPreferences object; adPrefs is a
     * separate mode 0 instance that holds the ad flags.
     */
    public AppPreferences baseUrlProvider;
    public AppPreferences adPrefs;
    public AppUtils appUtils;
    public AdManager adsManager;
    public FavoritesStore databaseHandler;
    public CoordinatorLayout parentView;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout mainContent;
    public LinearLayout relatedLayout;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public WebView webView;
    public ImageButton favoriteButton;
    /**
     * Pending details request. onDestroy cancels it when it is non-null, and displayPost schedules
     * PostDetailsListener mode 0 only while it is set.
     */
    public Call<PostDetailsResponse> callbackCall;
    public String selectedFontSize;

    /** The details could not be fetched: failure view with retry. */
    public static void onFailRequest(ActivityPostDetails activity) {
        // Stops the shimmer and clears the swipe spinner before the content is hidden, so no
        // loading indicator stays on over the failure view.
        activity.showRefreshing(false);
        activity.mainContent.setVisibility(View.GONE);
        // The text is picked by AppUtils.isNetworkAvailable at the moment of failure:
        // msg_no_network when it returns true, msg_offline when it returns false.
        String message = AppUtils.isNetworkAvailable(activity) ? activity.getString(R.string.msg_no_network) : activity.getString(R.string.msg_offline);
        ((TextView) activity.findViewById(R.id.failed_message)).setText(message);
        // lyt_failed stays visible until requestPostData hides it again, for instance after the
        // retry button is pressed.
        activity.findViewById(R.id.lyt_failed).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.wbtothya_activity_post_details);
        sharedPref = new AppPreferences(this, 1);
        baseUrlProvider = sharedPref;
        adPrefs = new AppPreferences(this, 0);
        appUtils = new AppUtils(this);
        databaseHandler = new FavoritesStore(this);
        adsManager = new AdManager(this);
        // Missing keys fall back to the banner on, the interstitial on and an interval of 3.
        adsManager.loadBanner(adPrefs.preferences.getBoolean("banner_post_details", true));
        adsManager.configureInterstitial(adPrefs.preferences.getInt("interstitial_ad_interval", 3),
                adPrefs.preferences.getBoolean("interstitial_post_details", true));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The bar title is left empty; the post title is shown in the body instead.
            getSupportActionBar().setTitle("");
        }

        parentView = findViewById(R.id.parent_view);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.color_light_primary);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        mainContent = findViewById(R.id.main_content);
        relatedLayout = findViewById(R.id.lyt_related);
        viewPager = findViewById(R.id.viewPager2);
        tabLayout = findViewById(R.id.tab_layout);
        webView = findViewById(R.id.webView);
        favoriteButton = findViewById(R.id.btn_favorite);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the post body goes to openLink, and returning true stops
                // the WebView from loading it in place.
                openLink(url);
                return true;
            }
        });

        // The view lookups above must come first, because the subclass's readPost reads
        // mainContent and its bindActions uses swipeRefresh. readPost runs before any request so
        // that post is set. A null result is not handled: the branches below read post.nid or
        // post.news_title.
        post = readPost();
        bindActions();
        if (AppUtils.isNetworkAvailable(this)) {
            requestPostData();
            // Counts a view for post.nid; PostDetailsLoadCallback mode 1 receives the answer. This
            // runs alongside the delayed fetch started on the line above.
            NewsApi.create(sharedPref.getBaseUrl()).updateView(post.nid).enqueue(new PostDetailsLoadCallback(this, 1));
        } else if (post.news_title != null) {
            // Offline (e.g. a favourite): the post that came with the intent is shown as it is.
            new Handler().postDelayed(new PostDetailsListener(this, 2), 200);
        } else {
            // Offline with nothing to show: the failure view with its retry button.
            onFailRequest(this);
        }
    }

    /** The post to show, from the intent. */
    public Post readPost() {
        // Returns null when the intent has no Post under this key, and onCreate needs a non-null
        // post.
        return (Post) getIntent().getSerializableExtra("key.EXTRA_OBJC");
    }

    /** Buttons of the screen: font size 0, favourite 1, action sheet 2, retry 3, comments. */
    public void bindActions() {
        findViewById(R.id.btn_font_size).setOnClickListener(new PostDetailsOptionsListener(this, 0));
        favoriteButton.setOnClickListener(new PostDetailsOptionsListener(this, 1));
        findViewById(R.id.btn_overflow).setOnClickListener(new PostDetailsOptionsListener(this, 2));
        findViewById(R.id.failed_retry).setOnClickListener(new PostDetailsOptionsListener(this, 3));
        // Pull to refresh uses PostDetailsListener mode 1, the same path the delayed fetch in
        // requestPostData takes.
        swipeRefresh.setOnRefreshListener(new PostDetailsListener(this, 1));
    }

    /** Shimmer on, then the details are fetched (PostDetailsListener mode 1). */
    public void requestPostData() {
        // Hides a failure view left by an earlier attempt, so a retry starts from the loading
        // state.
        findViewById(R.id.lyt_failed).setVisibility(View.GONE);
        showRefreshing(true);
        // The fetch itself runs 200 ms later on this thread's handler, through PostDetailsListener
        // mode 1.
        new Handler().postDelayed(new PostDetailsListener(this, 1), 200);
    }

    public void showRefreshing(boolean refreshing) {
        // The swipe spinner is cleared in both cases. The shimmer alone shows loading, so a pull
        // to refresh hands over from the spinner to the shimmer.
        swipeRefresh.setRefreshing(false);
        if (refreshing) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    public void displayPost(Post post) {
        // Storing the argument means later favourite and link actions use the fetched copy, not
        // the one from the intent.
        this.post = post;
        ((TextView) findViewById(R.id.title)).setText(Html.fromHtml(post.news_title));
        ((TextView) findViewById(R.id.category)).setText(post.category_name);
        ((TextView) findViewById(R.id.date)).setText(post.news_date);
        ((TextView) findViewById(R.id.txt_comment_count)).setText(String.valueOf(post.comments_count));
        // The comment row shows only when getLoginFeature returns exactly "yes"; the equals call
        // needs a non-null value.
        findViewById(R.id.lyt_comment).setVisibility(sharedPref.getLoginFeature().equals("yes") ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_comment).setOnClickListener(new PostItemClickListener(this, post, 0));
        findViewById(R.id.txt_comment_count).setOnClickListener(new PostItemClickListener(this, post, 1));
        // The post's own image, loaded as the lists load it, opens its media (mode 2).
        ImageView image = findViewById(R.id.image);
        // For a "youtube" post the image is the video host's mqdefault.jpg still for
        // post.video_id. Otherwise it is base URL + "/upload/" + the image name with spaces
        // escaped, so "a b.jpg" becomes ".../upload/a%20b.jpg".
        String thumbnail = "youtube".equals(post.content_type) ? "https://img.youtube.com/vi/" + post.video_id + "/mqdefault.jpg"
                : sharedPref.getBaseUrl() + "/upload/" + post.news_image.replace(" ", "%20");
        Glide.with(this).load(thumbnail).placeholder(R.drawable.ic_thumbnail).apply(AppUtils.requestOptions(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        image.setOnClickListener(new PostItemClickListener(this, post, 2));
        // Each step of the stored font size adds 2: size 0 gives 12, size 2 gives 16.
        webView.getSettings().setDefaultFontSize(12 + 2 * sharedPref.getFontSize());
        // The inline CSS caps images and iframes at the view width, so wide media in the body do
        // not force sideways scrolling.
        String html = "<html><head><style>img{max-width:100%;height:auto;} iframe{max-width:100%;}</style></head><body>"
                + post.news_description + "</body></html>";
        // The base URL lets relative image and link paths in the body resolve against the server.
        webView.loadDataWithBaseURL(sharedPref.getBaseUrl(), html, "text/html", "UTF-8", null);
        // The filled icon shows when at least one stored favourite has this nid.
        favoriteButton.setImageResource(databaseHandler.findByNid(post.nid).size() > 0 ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_outline_white);
        mainContent.setVisibility(View.VISIBLE);
        // Only when a details request exists, PostDetailsListener mode 0 runs 300 ms after the
        // content becomes visible.
        if (callbackCall != null) {
            new Handler().postDelayed(new PostDetailsListener(this, 0), 300);
        }
    }

    /** Favourite button of the screen. */
    public void handlePostAction(Post post) {
        toggleFavorite(post);
    }

    public void toggleFavorite(Post post) {
        // The add-or-remove choice depends on a lookup by nid. The store change, the snackbar and
        // the icon all follow the same branch, so the button matches the stored state.
        if (databaseHandler.findByNid(post.nid).size() == 0) {
            databaseHandler.addFavorite(post);
            Snackbar.make(parentView, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
            favoriteButton.setImageResource(R.drawable.ic_favorite_white);
        } else {
            databaseHandler.removeFavorite(post);
            Snackbar.make(parentView, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
            favoriteButton.setImageResource(R.drawable.ic_favorite_outline_white);
        }
    }

    /** A related post was opened on top of this one. */
    public void onOpenRelatedPost() {
        adsManager.destroyBannerAd();
    }

    /** A media item of the slider was opened. */
    public void notifyUpdate() {
        adsManager.showInterstitialAd();
    }

    /** A link in the post body: images open in the image viewer, other pages in the in-app browser. */
    public void openLink(String url) {
        Intent intent;
        // Lower-casing is used only for the extension test, so "PHOTO.JPG" counts as an image; the
        // url is passed on unchanged.
        String lower = url.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".webp")) {
            intent = new Intent(this, ActivityWebViewImage.class);
            intent.putExtra("image_url", url);
        } else if (url.startsWith("http")) {
            intent = new Intent(this, ActivityWebView.class);
            intent.putExtra("title", post.news_title);
            intent.putExtra("url", url);
        } else {
            // Other schemes go to the system. startActivity throws ActivityNotFoundException when
            // no app handles the URI.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read again on every resume, so a value changed while the screen was hidden
        // takes effect on return.
        adsManager.setBannerVisible(adPrefs.preferences.getBoolean("banner_post_details", true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the in-flight details request keeps its callback from working on a destroyed
        // screen.
        if (callbackCall != null) {
            callbackCall.cancel();
        }
        shimmerLayout.stopShimmer();
        adsManager.destroy();
    }
}
