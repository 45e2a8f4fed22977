/*
 * Wraps a PagerAdapter so an RtlViewPager can lay its pages out mirrored. While the pager is RTL,
 * calls that take a position convert it with count - position - 1, so with four pages layout slot
 * 0 reaches item 3 and slot 1 reaches item 2. Other calls, the count, saved state and observer
 * registration go to the wrapped adapter unchanged.
 */
package app.ui;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.RtlViewPager;

public final class RtlPagerAdapter extends PagerAdapter {

    public final PagerAdapter delegate;
    public final RtlViewPager pager;

    public RtlPagerAdapter(RtlViewPager rtlViewPager, PagerAdapter adapter) {
        this.pager = rtlViewPager;
        this.delegate = adapter;
        adapter.registerDataSetObserver(new PagerDataObserver(this, 0));
    }

    // Lets the registered observer reach the base implementation.
    public static void notifyFromObserver(RtlPagerAdapter adapter) {
        // super.notifyDataSetChanged runs PagerAdapter's own notification for this wrapper; the
        // public notifyDataSetChanged cannot, because it forwards to the wrapped adapter instead.
        adapter.callSuperNotifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        RtlViewPager rtlViewPager = this.pager;
        // isRtl is read on every call, so a direction change takes effect on the next call without
        // rebuilding the wrapper.
        int realPosition = rtlViewPager.isRtl() ? getCount() - position - 1 : position;
        this.delegate.destroyItem(viewGroup, realPosition, object);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        this.delegate.finishUpdate(viewGroup);
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final int getItemPosition(Object object) {
        int position = this.delegate.getItemPosition(object);
        RtlViewPager rtlViewPager = this.pager;
        // In RTL, POSITION_UNCHANGED (-1) and POSITION_NONE (-2) both become POSITION_NONE, since
        // an unchanged logical index can land in a new mirrored slot when the count changes. Other
        // results are mirrored, so 1 of 5 becomes 3.
        return rtlViewPager.isRtl() ? (position == -1 || position == -2) ? -2 : (getCount() - position) - 1 : position;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        RtlViewPager rtlViewPager = this.pager;
        int realPosition = rtlViewPager.isRtl() ? getCount() - position - 1 : position;
        return this.delegate.getPageTitle(realPosition);
    }

    @Override
    public final float getPageWidth(int position) {
        RtlViewPager rtlViewPager = this.pager;
        int realPosition = rtlViewPager.isRtl() ? getCount() - position - 1 : position;
        return this.delegate.getPageWidth(realPosition);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        RtlViewPager rtlViewPager = this.pager;
        int realPosition = rtlViewPager.isRtl() ? getCount() - position - 1 : position;
        return this.delegate.instantiateItem(viewGroup, realPosition);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Views and objects are compared without any position, so no mirroring is needed.
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public final void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers go on the wrapped adapter, so its own notifyDataSetChanged reaches them
        // directly.
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        RtlViewPager rtlViewPager = this.pager;
        int realPosition = rtlViewPager.isRtl() ? getCount() - position - 1 : position;
        this.delegate.setPrimaryItem(viewGroup, realPosition, object);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        this.delegate.startUpdate(viewGroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }

    private void callSuperNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
