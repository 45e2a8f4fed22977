/*
 * Starts a search from page 1 when the keyboard's search action is pressed in ActivitySearch,
 * hiding the soft keyboard first. SearchClickListener, by contrast, reruns the search at the
 * current pageIndex.
 */
package app.callback;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearch search;

    public SearchEditorActionListener(ActivitySearch activitySearch) {
        this.search = activitySearch;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivitySearch activitySearch = this.search;
        // Other actions return false so the editor's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        View currentFocus = activitySearch.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so that step is
        // skipped.
        if (currentFocus != null) {
            ((InputMethodManager) activitySearch.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        activitySearch.performSearch(1);
        return true;
    }
}
