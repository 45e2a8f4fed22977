package app.feed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.settings.AppPreferences;

/*
 * Scroll listener that notifies the adapter's listener once the last item becomes visible.
 * Shared between PostAdapter and NewsFeedAdapter.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.Adapter adapter;
    public final StaggeredGridLayoutManager layoutManager;

    public final int kind; // 0 = PostAdapter, otherwise NewsFeedAdapter

    public LoadMoreScrollListener(RecyclerView.Adapter adapter, StaggeredGridLayoutManager layoutManager, int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    /**
     * Both branches follow the same rule: fire once when the highest trailing position across all
     * spans equals the last adapter index, then raise the adapter's flag so later scroll events
     * are ignored.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0: {
                PostAdapter postAdapter = (PostAdapter) adapter;
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                // Takes the maximum over the spans, because in a staggered grid any span may hold
                // the last item.
                int lastVisible = lastPositions[0];
                for (int item : lastPositions) {
                    if (lastVisible < item) {
                        lastVisible = item;
                    }
                }

                // Only an exact match with the last index fires. An empty adapter gives -1 here.
                // For PostAdapter the flag is cleared again by removeNullItems.
                if (!postAdapter.loading && lastVisible == postAdapter.getItemCount() - 1 && postAdapter.loadMoreListener != null) {
                    AppPreferences nativeAdConfig = postAdapter.nativeAdConfig;
                    if (nativeAdConfig.getNativeAdPostList()) {
                        // The argument is the current item count divided by 11 for these ad
                        // networks and by 10 otherwise. For example, 33 items give 33 / 11 = 3,
                        // and 30 items with any other type give 30 / 10 = 3. Integer division
                        // rounds down, so fewer than 10 items give 0.
                        switch (nativeAdConfig.getAdType()) {
                            case "admob":
                            case "google_ad_manager":
                            case "applovin":
                            case "applovin_max":
                            case "wortise":
                            case "fan":
                            case "startapp":
                                int pageWithAds = postAdapter.getItemCount() / 11;
                                postAdapter.loadMoreListener.onLoadMore(pageWithAds);
                                break;
                            default:
                                int page = postAdapter.getItemCount() / 10;
                                postAdapter.loadMoreListener.onLoadMore(page);
                                break;
                        }
                    } else {
                        // With native ads in the post list switched off, the divisor is always 10.
                        int plainPage = postAdapter.getItemCount() / 10;
                        postAdapter.loadMoreListener.onLoadMore(plainPage);
                    }
                    // This is set after the callback, so a callback that synchronously calls
                    // removeNullItems has its reset overwritten.
                    postAdapter.loading = true;
                }
                return;
            }
            default: {
                NewsFeedAdapter newsFeedAdapter = (NewsFeedAdapter) adapter;
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                int lastVisible = lastPositions[0];
                for (int item : lastPositions) {
                    if (lastVisible < item) {
                        lastVisible = item;
                    }
                }

                // Same rule for NewsFeedAdapter, guarded by its own loading flag.
                if (!newsFeedAdapter.loading && lastVisible == newsFeedAdapter.getItemCount() - 1 && newsFeedAdapter.listener != null) {
                    AppPreferences isAds = newsFeedAdapter.adSettings;
                    if (isAds.getNativeAdPostList()) {
                        switch (isAds.getAdType()) {
                            case "admob":
                            case "google_ad_manager":
                            case "applovin":
                            case "applovin_max":
                            case "wortise":
                            case "fan":
                            case "startapp":
                                int pageWithAds = newsFeedAdapter.getItemCount() / 11;
                                newsFeedAdapter.listener.onLoadMore(pageWithAds);
                                break;
                            default:
                                int page = newsFeedAdapter.getItemCount() / 10;
                                newsFeedAdapter.listener.onLoadMore(page);
                                break;
                        }
                    } else {
                        int plainPage = newsFeedAdapter.getItemCount() / 10;
                        newsFeedAdapter.listener.onLoadMore(plainPage);
                    }
                    // Nothing in this class clears this flag.
                    newsFeedAdapter.loading = true;
                }
                return;
            }
        }
    }
}
