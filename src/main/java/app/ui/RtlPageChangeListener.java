/*
 * Wraps a page-change listener for an RtlViewPager, turning positions in the mirrored layout into
 * logical page indices before forwarding them. Scroll-state changes pass through as they are. When
 * the pager is not RTL or has no adapter, all values pass unchanged.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.RtlViewPager;

public final class RtlPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewPager.OnPageChangeListener delegate;
    public final RtlViewPager pager;

    public RtlPageChangeListener(RtlViewPager rtlViewPager, ViewPager.OnPageChangeListener listener) {
        this.pager = rtlViewPager;
        this.delegate = listener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        RtlViewPager rtlViewPager = this.pager;
        int width = rtlViewPager.getWidth();
        PagerAdapter adapter = RtlViewPager.getAdapterForScroll(rtlViewPager);
        int realPosition = position;
        int offset = offsetPixels;
        if (rtlViewPager.isRtl() && adapter != null) {
            int count = adapter.getCount();
            // remaining starts as the scroll offset plus any width the current page leaves unused,
            // and the loop walks page widths until it passes that point. Example: width 1000, five
            // full-width pages, position 1, offsetPixels 300 gives remaining 300, then i 2 and
            // remaining -700, so realPosition 2, offset 700 and positionOffset 0.7.
            int remaining = ((int) ((1.0f - adapter.getPageWidth(position)) * ((float) width))) + offsetPixels;
            int i = realPosition;
            while (i < count && remaining > 0) {
                i++;
                remaining -= (int) (adapter.getPageWidth(i) * ((float) width));
            }
            realPosition = (count - i) - 1;
            offset = -remaining;
            positionOffset = ((float) offset) / (((float) width) * adapter.getPageWidth(realPosition));
        }
        this.delegate.onPageScrolled(realPosition, positionOffset, offset);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.delegate.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageSelected(int position) {
        RtlViewPager rtlViewPager = this.pager;
        PagerAdapter adapter = RtlViewPager.getAdapterForSelection(rtlViewPager);
        if (rtlViewPager.isRtl() && adapter != null) {
            // The selected index is mirrored as count - 1 - position.
            position = (adapter.getCount() - 1) - position;
        }
        this.delegate.onPageSelected(position);
    }
}
