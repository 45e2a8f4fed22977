/*
 * A ViewPager that reports whether it is laid out right to left and gives out its adapter through
 * two static lookups.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** ViewPager of the news home for right-to-left layouts (app/ui RtlPagerAdapter and RtlPageChangeListener mirror its positions). */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares the resolved layout direction with RTL, not the raw attribute.
     */
    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Both lookups return the pager's current adapter unchanged, or null before one is set; no
     * positions are mirrored here.
     */
    public static PagerAdapter getAdapterForScroll(RtlViewPager pager) {
        return pager.getAdapter();
    }

    public static PagerAdapter getAdapterForSelection(RtlViewPager pager) {
        return pager.getAdapter();
    }
}
