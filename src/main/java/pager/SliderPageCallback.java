package pager;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityImageSlider;

/** Page callback of the full-screen image slider: counter and save button follow the shown page. */
public final class SliderPageCallback extends ViewPager2.OnPageChangeCallback {

    public final ActivityImageSlider activity;
    public final List items;

    public SliderPageCallback(ActivityImageSlider activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.bindPage(items, position);
    }
}
