package navigation;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationBarView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Bottom navigation of the news home: shows the tab of the chosen item. Type 0 (no video tab):
 * recent 0, category 1, favourite 2; other types: recent 0, category 1, video 2, favourite 3.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {

    public final ViewPager viewPager;
    public final int type;

    public NavigationItemListener(ViewPager viewPager, int type) {
        this.viewPager = viewPager;
        this.type = type;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_recent) {
            viewPager.setCurrentItem(0);
        } else if (itemId == R.id.navigation_category) {
            viewPager.setCurrentItem(1);
        } else if (type != 0 && itemId == R.id.navigation_video) {
            viewPager.setCurrentItem(2);
        } else if (itemId == R.id.navigation_favorite) {
            viewPager.setCurrentItem(type == 0 ? 2 : 3);
        } else {
            return false;
        }
        return true;
    }
}
