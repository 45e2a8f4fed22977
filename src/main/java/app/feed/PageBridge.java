package app.feed;

/** Links the video list adapter (clicks, overflow, end of list) to its VideoFragment. */
public final class PageBridge implements OnLoadMoreListener {

    public final VideoFragment fragment;

    public PageBridge(VideoFragment fragment) {
        this.fragment = fragment;
    }

    /** The end of the list was reached: the page after the posts shown loads, if any remain. */
    @Override
    public void onLoadMore(int page) {
        VideoFragment fragment = this.fragment;
        int shown = PostAdapter.postsShown(fragment.items);
        if (fragment.postTotal > shown && page != 0) {
            fragment.requestAction(shown / 10 + 1);
        } else {
            fragment.adapter.removeEmptyItems();
        }
    }
}
