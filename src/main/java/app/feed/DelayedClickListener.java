/*
 * Posts a SearchTask 150 ms after a click, carrying the host adapter, the clicked view, the label
 * and the position.
 */
package app.feed;

import android.os.Handler;
import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
    public final SearchSuggestionAdapter host;
    public final String label;
    public final int position;

    public final int kind; // 0 = primary, otherwise secondary

    public DelayedClickListener(SearchSuggestionAdapter host, String label, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.label = label;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The host's activity field is checked at click time; if it is null, nothing is
                // posted.
                if (host.primaryActivity != null) {
                    // new Handler() uses the clicking thread's Looper; kind 0 passes 0 to
                    // SearchTask and any other kind passes 1.
                    new Handler().postDelayed(new SearchTask(host, view, label, position, 0), 150L);
                }
                return;
            default:
                if (host.secondaryActivity != null) {
                    new Handler().postDelayed(new SearchTask(host, view, label, position, 1), 150L);
                }
                return;
        }
    }
}
