package app.callback;

import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

/**
 * One listener class serves two views. Mode 0 empties the search box. Every other mode reruns the
 * search at the current pageIndex rather than at page 1.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivitySearch search;

    public SearchClickListener(ActivitySearch activitySearch, int mode) {
        this.mode = mode;
        this.search = activitySearch;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivitySearch activitySearch = this.search;
        switch (mode) {
            default:
                activitySearch.performSearch(activitySearch.pageIndex);
                return;
            case 0:
                activitySearch.edtSearch.setText("");
                return;
        }
    }
}
