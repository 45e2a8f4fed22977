package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;

/** Touching the search field shows the search history again (kind 4); the touch goes on. */
public final class SearchTouchListener implements View.OnTouchListener {

    public final ActivitySearch activity;
    public final int kind;

    public SearchTouchListener(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.suggestionLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
