package app.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

/**
 * The app's text watcher of search fields, kind picks the screen.
 * 2: saved files, filters the list by the typed text; 3: news search, shows the clear button
 * while the field holds text.
 */
public final class SearchFieldWatcher implements TextWatcher {

    public final Object target;
    public final int kind;

    public SearchFieldWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 2:
                ((SavedFiles) target).filterFiles(s.toString());
                return;
            case 3:
                ((ActivitySearch) target).clearButton.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
