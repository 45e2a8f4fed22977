package app.callback;

import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

/**
 * One listener class serves two views. Mode 0 empties the search box. Every other mode reruns the
 * search at the current pageIndex rather than at page 1. Mode 10 (saved files screen) filters the
 * file list by the typed text.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SearchClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode == 10) {
            SavedFiles files = (SavedFiles) this.target;
            files.filterFiles(files.searchInput.getText().toString());
            return;
        }
        ActivitySearch activitySearch = (ActivitySearch) this.target;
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
