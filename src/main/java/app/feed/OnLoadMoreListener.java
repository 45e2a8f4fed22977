package app.feed;

/**
 * Receives the item count divided by 10 or 11 when the end of a post list is reached.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int page);
}
