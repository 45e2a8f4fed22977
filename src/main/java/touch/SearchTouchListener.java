package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

/**
 * Kind 4: touching the search field shows the search history again. Kinds 1-3 (the portal web
 * views, the map's number field): the touched view takes the focus, so the keyboard can open.
 * The touch always goes on.
 */
public final class SearchTouchListener implements View.OnTouchListener {

    public final Object activity;
    public final int kind;

    public SearchTouchListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (kind != 4) {
            if (!view.hasFocus()) view.requestFocus();
            return false;
        }
        ((ActivitySearch) activity).suggestionLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
