/*
 * Backs a RecyclerView feed of Post entries, choosing one of three row kinds per position: a null
 * entry becomes a progress row, a post with a null or empty title becomes a native-ad row, and any
 * other post becomes a content row. Binding fills content rows from the post (HTML title,
 * formatted comment count, and a thumbnail from the server upload path or a video id) and applies
 * dark or light tints from the theme setting. It also wires row and overflow clicks to
 * PostClickListener, which reaches the screen through detailsHandler and menuHandler. Ad rows are
 * filled from ad preferences only when native ads for the post list are enabled. removeEmptyItems
 * strips the null placeholders and clears the loading flag.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import app.ads.NativeAdViewHolder;
import app.models.Post;
import app.settings.AppPreferences;
import utils.AppUtils;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class NewsFeedAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's ArrayList itself, not a copy; getItemCount and every bind read it
     * directly and removeEmptyItems mutates it, so changes made elsewhere need a matching notify
     * call.
     */
    public final List items;
    public final Context context;
    /**
     * Read by PostClickListener at click time; while a handler is null, the matching click does
     * nothing.
     */
    public PageBridge detailsHandler;
    public PageBridge menuHandler;
    /**
     * Cleared by removeEmptyItems; nothing else in this class sets it.
     */
    public boolean loading;
    public final AppPreferences adSettings;
    public PageBridge listener;
    public final AppPreferences settings;

    public NewsFeedAdapter(Activity activity, RecyclerView recyclerView, ArrayList arrayList) {
        this.items = arrayList;
        this.context = activity;
        // Two preference objects built with different second arguments: settings supplies theme,
        // login feature and base URL, while adSettings supplies every native-ad option.
        this.settings = new AppPreferences(activity, 1);
        this.adSettings = new AppPreferences(activity, 0);
        // The load-more listener takes the staggered grid manager, so it is attached only when
        // that cast holds; with any other layout manager only the second listener is added.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, staggeredGridLayoutManager, 1));
        }
        // Added for every layout manager.
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 2));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View types: 0 for a null entry, 2 for a null or empty title, 1 otherwise. onCreateViewHolder relies on
        // these same numbers.
        Post post = (Post) this.items.get(position);
        if (post == null) {
            return 0;
        }
        String title = post.news_title;
        return (title == null || title.equals("")) ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch: VideoViewHolder gets the post,
        // NativeAdViewHolder the ad, and anything else is treated as the progress row.
        boolean isVideo = holder instanceof VideoViewHolder;
        AppPreferences appPreferences = this.settings;
        Context context = this.context;
        if (isVideo) {
            Post post = (Post) this.items.get(position);
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.title.setText(Html.fromHtml(post.news_title));
            TextView textView = videoViewHolder.excerpt;
            // The description is set but the excerpt stays hidden; it still receives the theme
            // text colour further down.
            textView.setText(Html.fromHtml(post.news_description));
            textView.setVisibility(View.GONE);
            String formattedDate = AppUtils.formatDate(post.news_date);
            TextView dateView = videoViewHolder.date;
            dateView.setText(formattedDate);
            // The date text is filled, yet its whole layout is hidden.
            videoViewHolder.dateLayout.setVisibility(View.GONE);
            // The comment area shows only when the login feature setting is exactly "yes".
            if (appPreferences.getLoginFeature().equals("yes")) {
                videoViewHolder.commentLayout.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.commentLayout.setVisibility(View.GONE);
            }
            // Concatenating with "" makes a String whatever formatCount returns.
            videoViewHolder.comment.setText("" + AppUtils.formatCount(post.comments_count));
            // Only a content_type equal to "Post" hides the video badge; null or any other type
            // shows it.
            if (post.content_type != null && post.content_type.equals("Post")) {
                videoViewHolder.videoIndicator.setVisibility(View.GONE);
            } else {
                videoViewHolder.videoIndicator.setVisibility(View.VISIBLE);
            }
            String contentType = post.content_type;
            DiskCacheStrategy loadOption = DiskCacheStrategy.ALL;
            ImageView imageView = videoViewHolder.image;
            // Any type but "youtube", including null, loads from the server's upload folder with
            // spaces escaped, so news_image "a b.jpg" becomes getBaseUrl() + "/upload/a%20b.jpg".
            if (contentType == null || !contentType.equals("youtube")) {
                Glide.with(context).load(appPreferences.getBaseUrl() + "/upload/" + post.news_image.replace(" ", "%20")).placeholder(R.drawable.ic_thumbnail).apply(AppUtils.requestOption(context)).diskCacheStrategy(loadOption).into(imageView);
            } else {
                // YouTube posts build the thumbnail address from video_id instead of news_image.
                Glide.with(context).load("https://img.youtube.com/vi/" + post.video_id + "/mqdefault.jpg").placeholder(R.drawable.ic_thumbnail).apply(AppUtils.requestOption(context)).diskCacheStrategy(loadOption).into(imageView);
            }
            // getTheme() true selects the dark icon and text colours; both branches tint the same
            // three icons and the excerpt.
            if (appPreferences.getTheme()) {
                ImageView overflow = videoViewHolder.overflowButton;
                overflow.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                ImageView dateIcon = videoViewHolder.dateIcon;
                dateIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                ImageView commentIcon = videoViewHolder.commentIcon;
                commentIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_dark_text));
            } else {
                ImageView overflow = videoViewHolder.overflowButton;
                overflow.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                ImageView dateIcon = videoViewHolder.dateIcon;
                dateIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                ImageView commentIcon = videoViewHolder.commentIcon;
                commentIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_light_text));
            }
            // Mode 0 opens the post and mode 1 the overflow menu; each listener captures the post
            // bound here.
            videoViewHolder.parentLayout.setOnClickListener(new PostClickListener(this, post, position, 0));
            videoViewHolder.overflowButton.setOnClickListener(new PostClickListener(this, post, position, 1));
            return;
        }
        // A holder that is neither a video row nor an ad row is the progress row created for view
        // type 0.
        if (!(holder instanceof NativeAdViewHolder)) {
            ((VideoLoadMoreViewHolder) holder).progressBar.setIndeterminate(true);
            return;
        }
        NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
        AppPreferences adPreferences = this.adSettings;
        // With native ads for the list switched off, the ad row is left as inflated, with nothing
        // loaded into it.
        if (adPreferences.getNativeAdPostList()) {
            Context adContext = this.context;
            String adStatus = adPreferences.getAdStatus();
            String adType = adPreferences.getAdType();
            String backupAds = adPreferences.getBackupAds();
            SharedPreferences sharedPreferences = adPreferences.preferences;
            // Each unit id falls back to "0" when it is absent from the ad preferences.
            adViewHolder.loadNativeAd(adContext, adStatus, adType, backupAds, sharedPreferences.getString("admob_native_unit_id", "0"), sharedPreferences.getString("ad_manager_native_unit_id", "0"), sharedPreferences.getString("fan_native_unit_id", "0"), sharedPreferences.getString("applovin_native_ad_manual_unit_id", "0"), sharedPreferences.getString("applovin_banner_mrec_zone_id", "0"), sharedPreferences.getString("wortise_native_id", "0"), appPreferences.getTheme(), adPreferences.getNativeAdStyleVideoList());
            // Styles other than "medium" get small left and right padding and zero top and bottom
            // padding.
            if (!adPreferences.getNativeAdStyleVideoList().equals("medium")) {
                View view = adViewHolder.adContainer;
                view.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.padding_small), context.getResources().getDimensionPixelOffset(R.dimen.no_padding), context.getResources().getDimensionPixelOffset(R.dimen.padding_small), context.getResources().getDimensionPixelOffset(R.dimen.no_padding));
            }
            // setMargins takes left, top, right, bottom, so the sides get zero and
            // item_post_padding_small goes above and below.
            int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.no_padding);
            int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.item_post_padding_small);
            int dimensionPixelOffset3 = context.getResources().getDimensionPixelOffset(R.dimen.no_padding);
            int dimensionPixelOffset4 = context.getResources().getDimensionPixelOffset(R.dimen.item_post_padding_small);
            View adView = adViewHolder.adContainer;
            // Margins can be set only when the parent supplies margin layout params; requestLayout
            // makes the change take effect.
            if (adView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).setMargins(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
                adView.requestLayout();
            }
            if (appPreferences.getTheme()) {
                adView.setBackgroundResource(R.drawable.bg_native_ad_dark);
            } else {
                adView.setBackgroundResource(R.drawable.bg_native_ad_light);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Type 1 gets a content row. Type 2 gets an ad row whose layout follows the video-list ad
        // style: "small" uses the radio layout, "medium" the news layout, and "large" or any other
        // value the medium layout. Every other type, in practice 0, gets the load-more row.
        return viewType == 1 ? new VideoViewHolder(Helpers.inflate(recyclerView, R.layout.wbtothya_item_video, recyclerView, false)) : viewType == 2 ? new NativeAdViewHolder(this.adSettings.getNativeAdStyleVideoList().equals("small") ? Helpers.inflate(recyclerView, R.layout.wbtothya_view_native_ad_radio, recyclerView, false) : this.adSettings.getNativeAdStyleVideoList().equals("medium") ? Helpers.inflate(recyclerView, R.layout.wbtothya_view_native_ad_news, recyclerView, false) : this.adSettings.getNativeAdStyleVideoList().equals("large") ? Helpers.inflate(recyclerView, R.layout.wbtothya_view_native_ad_medium, recyclerView, false) : Helpers.inflate(recyclerView, R.layout.wbtothya_view_native_ad_medium, recyclerView, false)) : new VideoLoadMoreViewHolder(Helpers.inflate(recyclerView, R.layout.wbtothya_item_load_more, recyclerView, false));
    }

    /**
     * For [A, null, null, B]: at i=1 the first null is removed and i steps back to 0; at i=1 again
     * the second null is removed; then i=1 is B. The result is [A, B], with two removal
     * notifications.
     */
    public final void removeEmptyItems() {
        this.loading = false;
        // getItemCount() is read on every pass, so the bound follows the shrinking list.
        for (int i = 0; i < getItemCount(); i++) {
            if (this.items.get(i) == null) {
                this.items.remove(i);
                notifyItemRemoved(i);
                // The next entry moved into i: check it too.
                i--;
            }
        }
    }
}
