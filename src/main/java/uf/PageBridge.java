package uf;

import app.feed.OnAdLoadListener;

/** Links the video list adapter (clicks, overflow, end of list) to its TrendingFragment. */
public final class PageBridge implements OnAdLoadListener {

    public final TrendingFragment fragment;

    public PageBridge(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    /** The end of the list was reached: page is the number of pages shown. */
    @Override
    public void onAdIndex(int page) {
        TrendingFragment fragment = this.fragment;
        if (fragment.postTotal > fragment.adapter.getItemCount() - page && page != 0) {
            fragment.requestAction(page + 1);
        } else {
            fragment.adapter.removeEmptyItems();
        }
    }
}
