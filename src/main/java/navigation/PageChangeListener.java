package navigation;

import android.view.Menu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Tab pager of the news home: the shown page checks its bottom navigation item and puts the
 * item's title in the toolbar. Variant 0 has four tabs, other variants three.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final Object controller;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager viewPager;
    public final TextView titleText;
    public final int variant;

    public PageChangeListener(Object controller, BottomNavigationView bottomNavigation, ViewPager viewPager, TextView titleText, int variant) {
        this.controller = controller;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.variant = variant;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        Menu menu = bottomNavigation.getMenu();
        if (position < menu.size()) {
            menu.getItem(position).setChecked(true);
            titleText.setText(menu.getItem(position).getTitle());
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
