/*
 * Shows a paged feed in a RecyclerView that mixes posts, native ad slots and a trailing loading
 * row in one list. In items, a Post with a null or empty title marks an ad slot and a null entry
 * marks the loading row; getItemViewType maps entries to types that onCreateViewHolder inflates
 * and onBindViewHolder fills. Callers page by calling showLoading to append the loading row, then
 * addItems, which drops loading rows and may splice an ad placeholder into the incoming batch.
 * Taps on a post row reach the two listener fields through PostActionListener.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.NativeAdViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import app.models.Post;
import app.settings.AppPreferences;
import utils.AppUtils;
import com.bumptech.glide.Glide;
import app.util.Helpers;

import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/*
 * Adapter for the list of posts with native ad support.
 */
public final class PostAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Two AppPreferences built with different int arguments: newsAdConfig supplies the login flag,
     * base URL and theme, while nativeAdConfig supplies the ad switches, the ad style and the
     * SharedPreferences holding unit ids and native_ad_index.
     */
    public final AppPreferences newsAdConfig;
    public final AppPreferences nativeAdConfig;
    /**
     * Shared with the caller and indexed directly by every position-based method, so it holds
     * posts, ad placeholders and null loading rows together.
     */
    public final List items;
    public boolean loading;
    public OnPostClickListener postClickListener;
    public OnPostActionListener postActionListener;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Picks the layout only for the post at position 0; all later posts use the default layout.
     */
    public final boolean useLargeLayout;

    public PostAdapter(Context context, RecyclerView recyclerView, List items, boolean largeLayout) {
        this.items = items;
        this.context = context;
        this.newsAdConfig = new AppPreferences(context, 1);
        this.nativeAdConfig = new AppPreferences(context, 0);
        this.useLargeLayout = largeLayout;
        // The end-of-list scroll listener is attached only for staggered grid layouts. With any
        // other layout manager, loadMoreListener is never called from scrolling.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 0));
        }
        // This second scroll listener is added for every layout manager, not only for staggered
        // grids.
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 1));
    }

    @Override
    public int getItemCount() {
        // Counts every entry, ad placeholders and loading rows included, so it is not the number
        // of posts.
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class chosen in onCreateViewHolder; any holder that is neither
        // a post nor an ad holder is treated as a LoadMoreViewHolder.
        if (viewHolder instanceof PostViewHolder) {
            Post post = (Post) items.get(position);
            PostViewHolder holder = (PostViewHolder) viewHolder;
            holder.titleText.setText(Html.fromHtml(post.news_title));
            holder.excerptText.setText(Html.fromHtml(post.news_description));
            // Max lines, excerpt visibility and the hidden date row are reset on each bind because
            // holders are recycled across positions.
            holder.titleText.setMaxLines(2);
            holder.excerptText.setVisibility(View.VISIBLE);
            holder.dateText.setText(AppUtils.formatDate(post.news_date));
            holder.dateLayout.setVisibility(View.GONE);
            // This is an exact, case-sensitive match: only "yes" shows the comment row.
            if (newsAdConfig.getLoginFeature().equals("yes")) {
                holder.commentLayout.setVisibility(View.VISIBLE);
            } else {
                holder.commentLayout.setVisibility(View.GONE);
            }
            holder.commentText.setText("" + AppUtils.formatCount(post.comments_count));
            // Any content_type other than exactly "Post", null included, shows the video badge.
            if (post.content_type != null && post.content_type.equals("Post")) {
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
            if (post.content_type != null && post.content_type.equals("youtube")) {
                Glide.with(context).load("https://img.youtube.com/vi/" + post.video_id + "/mqdefault.jpg").placeholder(R.drawable.ic_thumbnail)
                        .apply(AppUtils.requestOptions(context)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnail);
            } else {
                // Other posts load from the base URL's /upload/ path with only spaces escaped,
                // e.g. "a b.jpg" becomes "a%20b.jpg"; news_image must be non-null here.
                Glide.with(context).load(newsAdConfig.getBaseUrl() + "/upload/" + post.news_image.replace(" ", "%20")).placeholder(R.drawable.ic_thumbnail)
                        .apply(AppUtils.requestOptions(context)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnail);
            }
            // When getTheme() is true, the dark icon and text colours apply to all four tinted
            // views; otherwise the light ones do.
            if (newsAdConfig.getTheme()) {
                holder.overflowButton.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                holder.dateIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                holder.commentIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
                holder.excerptText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_text));
            } else {
                holder.overflowButton.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                holder.dateIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                holder.commentIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
                holder.excerptText.setTextColor(ContextCompat.getColor(context, R.color.color_light_text));
            }
            // New listeners are made on each bind and capture this row's post, so a recycled
            // holder never fires for the post it showed before.
            holder.parentLayout.setOnClickListener(new PostActionListener(this, post, position, 0));
            holder.overflowButton.setOnClickListener(new PostActionListener(this, post, position, 1));
        } else if (viewHolder instanceof NativeAdViewHolder) {
            NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;
            // With the post-list ad switch off, the placeholder row stays inflated but nothing is
            // loaded or styled into it.
            if (nativeAdConfig.getNativeAdPostList()) {
                SharedPreferences preferences = nativeAdConfig.preferences;
                holder.loadNativeAd(context, nativeAdConfig.getAdStatus(), nativeAdConfig.getAdType(), nativeAdConfig.getBackupAds(), preferences.getString("admob_native_unit_id", "0"), preferences.getString("ad_manager_native_unit_id", "0"), preferences.getString("fan_native_unit_id", "0"), preferences.getString("applovin_native_ad_manual_unit_id", "0"), preferences.getString("applovin_banner_mrec_zone_id", "0"), preferences.getString("wortise_native_id", "0"), newsAdConfig.getTheme(), nativeAdConfig.getNativeAdStylePostList());
                // Every style except "medium" gets small horizontal padding and no vertical
                // padding.
                if (!nativeAdConfig.getNativeAdStylePostList().equals("medium")) {
                    holder.nativeAdView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.padding_small), 
                        context.getResources().getDimensionPixelOffset(R.dimen.no_padding), 
                        context.getResources().getDimensionPixelOffset(R.dimen.padding_small), 
                        context.getResources().getDimensionPixelOffset(R.dimen.no_padding));
                }
                // The margins are none left and right and item_post_padding_small above and below;
                // they apply only when the layout params support margins.
                int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.no_padding);
                int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.item_post_padding_small);
                int dimensionPixelOffset3 = context.getResources().getDimensionPixelOffset(R.dimen.no_padding);
                int dimensionPixelOffset4 = context.getResources().getDimensionPixelOffset(R.dimen.item_post_padding_small);
                if (holder.nativeAdView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) holder.nativeAdView.getLayoutParams()).setMargins(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
                    holder.nativeAdView.requestLayout();
                }
                if (newsAdConfig.getTheme()) {
                    holder.nativeAdView.setBackgroundResource(R.drawable.bg_native_ad_dark);
                } else {
                    holder.nativeAdView.setBackgroundResource(R.drawable.bg_native_ad_light);
                }
            }
        } else {
            ((LoadMoreViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 is the first post and uses the large layout when useLargeLayout is set; type 2 is
        // any other post, type 3 an ad slot, and any other type (in practice 0) the loading row.
        if (viewType == 1) {
            View inflate = useLargeLayout ? Helpers.inflate(viewGroup, R.layout.wbtothya_item_post_large, viewGroup, false) : Helpers.inflate(viewGroup, R.layout.wbtothya_item_post_default, viewGroup, false);
            viewHolder = new PostViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = Helpers.inflate(viewGroup, R.layout.wbtothya_item_post_default, viewGroup, false);
            viewHolder = new PostViewHolder(inflate);
        } else if (viewType == 3) {
            // "small" inflates the radio layout, "medium" the news layout, and "large" or any
            // other value the medium layout.
            View inflate = nativeAdConfig.getNativeAdStylePostList().equals("small") ? Helpers.inflate(viewGroup, R.layout.wbtothya_view_native_ad_radio, viewGroup, false) : nativeAdConfig.getNativeAdStylePostList().equals("medium") ? Helpers.inflate(viewGroup, R.layout.wbtothya_view_native_ad_news, viewGroup, false) : nativeAdConfig.getNativeAdStylePostList().equals("large") ? Helpers.inflate(viewGroup, R.layout.wbtothya_view_native_ad_medium, viewGroup, false) : Helpers.inflate(viewGroup, R.layout.wbtothya_view_native_ad_medium, viewGroup, false);
            viewHolder = new NativeAdViewHolder(inflate);
        } else {
            View inflate = Helpers.inflate(viewGroup, R.layout.wbtothya_item_load_more, viewGroup, false);
            viewHolder = new LoadMoreViewHolder(inflate);
        }
        return viewHolder;
    }

    public void addItems(List batch) {
        // Loading rows are removed first, so start is the first index after the real content.
        removeNullItems();
        int start = getItemCount();
        SharedPreferences preferences = nativeAdConfig.preferences;
        // If the batch has at least native_ad_index entries (default 3), an empty Post goes into
        // the caller's list at that index, so the list must be modifiable, and count below
        // includes it. Example: 10 posts with index 3 become 11 entries, with the placeholder at 3
        // and the old 3..9 moved to 4..10; a batch of 2 gets no placeholder.
        if (nativeAdConfig.getNativeAdPostList() && batch.size() >= preferences.getInt("native_ad_index", 3)) {
            batch.add(preferences.getInt("native_ad_index", 3), new Post());
        }
        int count = batch.size();
        items.addAll(batch);
        notifyItemRangeInserted(start, count);
    }

    /**
     * The posts among the rows, loading rows and ad placeholders aside: the paging listeners count
     * these, 10 a page, to find the next page.
     */
    public static int postsShown(List items) {
        int shown = 0;
        for (Object item : items) {
            // Nulls and entries with null or empty titles are skipped, e.g. [post, post,
            // placeholder, null] gives 2.
            if (item != null && ((Post) item).news_title != null && !((Post) item).news_title.equals("")) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Removes loading rows and clears loading so the scroll listener can fire again.
     */
    public void removeNullItems() {
        // The flag is cleared even when no loading row exists, so addItems always ends the loading
        // state.
        loading = false;
        // After a removal the next entry moves into i, so i steps back and it is checked too.
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i) == null) {
                items.remove(i);
                // Each removal is reported at its own index before the loop continues, keeping the
                // adapter in step with items.
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    public void showLoading() {
        // On an empty list nothing is added and loading is left unchanged.
        if (getItemCount() != 0) {
            // Each call appends one more null row even if one is already present, and
            // removeNullItems clears all of them; with 10 entries the row lands at index 10 and
            // only that position is reported.
            items.add(null);
            int itemCount = getItemCount() - 1;
            notifyItemRangeInserted(itemCount, 1);
            loading = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 1 whenever its entry is non-null, placeholder or not. Example:
        // [postA, postB, placeholder, postC, null] gives 1, 2, 3, 2, 0.
        Post post = (Post) items.get(position);
        if (post != null) {
            if (position == 0) {
                return 1;
            }
            return (post.news_title == null || post.news_title.equals("")) ? 3 : 2;
        }
        return 0;
    }
}
