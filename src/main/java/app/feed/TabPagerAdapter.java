package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


/**
 * Builds the main tab fragments. The tab set depends on variant.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int variant; // 0 = four tabs, otherwise three

    public TabPagerAdapter(FragmentManager fragmentManager, int variant) {
        super(fragmentManager);
        this.variant = variant;
    }

    @Override
    public int getCount() {
        // Four pages for variant 0, three for any other value. The switches in getItem cover exactly
        // these positions.
        return variant == 0 ? 4 : 3;
    }

    /**
     * A new fragment is created on every call. Any position outside the counted range returns
     * null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (variant) {
            case 0:
                switch (position) {
                    case 0: fragment = new HomeFragment(); break;
                    case 1: fragment = new CategoryFragment(); break;
                    case 2: fragment = new VideoFragment(); break;
                    case 3: fragment = new FavoriteFragment(); break;
                }
                return fragment;
            default:
                switch (position) {
                    case 0: fragment = new HomeFragment(); break;
                    case 1: fragment = new CategoryFragment(); break;
                    // In the three-tab variant FavoriteFragment moves to position 2 and
                    // VideoFragment is left out.
                    case 2: fragment = new FavoriteFragment(); break;
                }
                return fragment;
        }
    }
}
