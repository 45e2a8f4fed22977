package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/** Scroll behaviour of the news home's tab app bar (the standard AppBarLayout behaviour). */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
