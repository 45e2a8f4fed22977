/*
 * Drives the news home screen and its list screens under Robolectric against the LocalHost rule's
 * server, covering tab switching, paged loading of recent posts, category posts, videos and search
 * results, the favourites list and search history. The helpers seed the server's news section with
 * numbered posts, switch off native ad rows, find attached fragments, scroll a list until every
 * page has loaded and read back the post ids in order. Most tests compare those ids with
 * newestFirst(n) and count GET requests per API path, so a page fetched twice or skipped shows up
 * as a wrong count. Each test builds its own activities, and any preferences it writes use commit
 * before the next activity is built.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.PostAdapter;
import app.models.CategoryItem;
import app.models.Post;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;
import app.feed.CategoryFragment;
import app.feed.FavoriteFragment;
import app.feed.HomeFragment;
import app.feed.VideoFragment;

/** The news home and its lists: tabs, recent posts, categories, videos, search, favourites. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedListsTest {

    /**
     * JUnit makes a new test instance per test, so every test gets its own rule; seed and requests
     * both read the rule's server.
     */
    @Rule
    public LocalHost host = new LocalHost();

    @Before
    public void setUp() {
        // Every test starts with the network marked available; the search failure test relies on
        // this to get the server message and not the no-network one.
        LocalHost.networks(true);
    }

    /** Replaces the server's posts by n posts of one type and category, post n the newest. */
    void seed(int n, String type) {
        // Posts are built as JSON text and parsed, not set field by field.
        JsonArray posts = new JsonArray();
        for (int i = 1; i <= n; i++) {
            // Gson's parseString reads this lenient form with bare keys and single quotes; post i
            // gets nid i, title 'Post i' and minute i in its date, so a higher nid is also a later
            // post, e.g. i = 7 gives nid 7 at 00:07; every post has cid 1.
            posts.add(JsonParser.parseString(String.format("{nid:%d,cid:1,news_title:'Post %d',news_image:'img 7.png',"
                    + "news_date:'2024-01-01 00:%02d:00',news_description:'Body',content_type:'%s'}", i, i, i, type)));
        }
        host.server.section("news").add("posts", posts);
    }

    /**
     * Written with commit, not apply, so the flag is already stored when the test builds its
     * activity.
     */
    static void adsOff() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("native_ad_post_list", false).commit();
    }

    /**
     * Returns the first attached fragment of the class and fails the test with an AssertionError
     * naming the class when none is attached.
     */
    static <T> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** Scrolls the list to its end until it shows all posts, then returns their ids in order. */
    static List<Long> scrollAll(RecyclerView list, List<?> items, int total) {
        // Each round jumps to the last adapter row so the screen loads its next page, and stops
        // once the posts shown reach total and items holds no null entry.
        pump(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return PostAdapter.postsShown(items) >= total && !items.contains(null);
        });
        // One more jump to the end and a 1.5 second wait after the condition holds, so any extra
        // page request the last scroll might cause lands in items and in the request counts the
        // tests check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The deadline is fixed once, before pump, so the wait ends 1500 ms of wall-clock time
        // later however often the condition is checked.
        long settled = System.currentTimeMillis() + 1500;
        pump(() -> System.currentTimeMillis() > settled);
        List<Long> ids = new ArrayList<>();
        for (Object item : items) {
            // Only non-null entries with a title are read as posts; any other kind of object in
            // items would fail the cast.
            if (item != null && ((Post) item).news_title != null) {
                ids.add(((Post) item).nid);
            }
        }
        return ids;
    }

    /**
     * Scrolls the position into view and idles the main looper so its view holder is bound; an
     * unbound position gives a null holder and this line would throw.
     */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * newestFirst(3) gives [3, 2, 1]: the order the lists show, with the highest nid, the latest
     * date, first.
     */
    static List<Long> newestFirst(int n) {
        List<Long> ids = new ArrayList<>();
        for (long i = n; i > 0; i--) {
            ids.add(i);
        }
        return ids;
    }

    /**
     * Matches on the start of the logged line, so query strings after the path still count, e.g.
     * every page of /api/posts/recent.
     */
    long requests(String path) {
        return host.server.requests.stream().filter(r -> r.startsWith("GET " + path)).count();
    }

    @Test
    public void homeTabsFollowTheBottomNavigationAndDropVideosWithoutTheVideoMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The category item moves the pager to page 1 and sets the title.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_category);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("Categories", main.titleText.getText().toString());
        // With default settings the pager has four pages.
        assertEquals(4, main.viewPager.getAdapter().getCount());

        // With video_menu set to "no", the activity built next has three pages and three menu
        // items.
        LocalHost.settings().edit().putString("video_menu", "no").commit();
        MainActivity three = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, three.viewPager.getAdapter().getCount());
        assertEquals(3, three.bottomNavigation.getMenu().size());
        three.bottomNavigation.setSelectedItemId(R.id.navigation_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        // In the three-page pager favourites sits at index 2.
        assertEquals(2, three.viewPager.getCurrentItem());
    }

    @Test
    public void recentPostsFailThenRetryAndPageToTheEndOnce() {
        seed(25, "Post");
        adsOff();
        // Points the app at an address the request cannot reach, so the first load fails and the
        // failed view appears.
        LocalHost.settings().edit().putString("base_url", "http://127.0.0.1:9").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        View failed = home.rootView.findViewById(R.id.lyt_failed);
        pump(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.msg_no_network),
                ((TextView) home.rootView.findViewById(R.id.failed_message)).getText().toString());

        // The server's URL is restored before retrying, so the retry reaches the 25 seeded posts.
        LocalHost.settings().edit().putString("base_url", host.server.url()).commit();
        home.rootView.findViewById(R.id.failed_retry).performClick();
        // The first page holds 10 posts.
        pump(() -> home.items.size() == 10);
        assertEquals(View.GONE, failed.getVisibility());
        // 25 posts in pages of 10 load as 10 + 10 + 5, hence three requests; the failed first try
        // never reached the rule's server, so it is not among them.
        assertEquals(newestFirst(25), scrollAll(home.recyclerView, home.items, 25));
        assertEquals(3, requests("/api/posts/recent"));

        // Row 0 is the newest post, nid 25; tapping it starts ActivityPostDetails with that Post
        // under key.EXTRA_OBJC.
        row(home.recyclerView, 0, R.id.lyt_parent).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPostDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(25, ((Post) details.getSerializableExtra("key.EXTRA_OBJC")).nid);
    }

    @Test
    public void categoryOpensItsPostsPagedToItsCountWithoutTheEmptyView() {
        seed(20, "Post");
        adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryFragment categories = fragment(main, CategoryFragment.class);
        // Waits for both category rows; row 0 carries cid 1, which holds all 20 seeded posts, as
        // the extra's post_count shows.
        pump(() -> categories.adapter.getItemCount() == 2);
        row(categories.recyclerView, 0, R.id.lyt_parent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CategoryItem land = (CategoryItem) intent.getSerializableExtra("key.EXTRA_OBJC");
        assertEquals(1, land.cid);
        assertEquals(20, land.post_count);

        // The details screen is built from the intent the tap started, as the system would launch
        // it.
        ActivityCategoryDetails details = Robolectric.buildActivity(ActivityCategoryDetails.class, intent).setup().get();
        pump(() -> details.items.size() == 10);
        assertEquals(newestFirst(20), scrollAll(details.recyclerView, details.items, 20));
        // Once posts are listed, the empty view stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.lyt_no_item).getVisibility());
        // 20 posts in pages of 10 need two requests.
        assertEquals(2, requests("/api/categories/posts"));
    }

    @Test
    public void videosShowEachVideoOnceAndOpenItsDetails() {
        // Seeded with content_type Upload; the video list shows all 13.
        seed(13, "Upload");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.navigation_video);
        VideoFragment videos = fragment(main, VideoFragment.class);
        pump(() -> videos.items.size() == 10);
        // 13 videos load as 10 + 3, hence two requests.
        assertEquals(newestFirst(13), scrollAll(videos.recyclerView, videos.items, 13));
        assertEquals(2, requests("/api/posts/videos"));

        // Row 1 is the second newest, nid 12.
        row(videos.recyclerView, 1, R.id.lyt_parent).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(12, ((Post) details.getSerializableExtra("key.EXTRA_OBJC")).nid);
    }

    @Test
    public void searchPagesTheMatchesAndKeepsItsHistory() {
        seed(12, "Post");
        adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.searchButton.performClick();
        // Tapping the search button only records the started intent, so the test builds
        // ActivitySearch from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, intent).setup().get();
        search.edtSearch.setText("post");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(() -> search.results.size() >= 10);
        // 12 matches load as 10 + 2; every seeded title contains "Post".
        assertEquals(newestFirst(12), scrollAll(search.recyclerView, search.results, 12));

        search.edtSearch.setText("nothing like it");
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query that matches nothing shows the no-item view.
        pump(() -> search.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE);

        // A new ActivitySearch lists both queries, the later one first, so the history outlives
        // the activity that recorded it.
        ActivitySearch again = Robolectric.buildActivity(ActivitySearch.class, intent).setup().get();
        assertEquals(List.of("nothing like it", "post"), again.historyAdapter.items);
    }

    @Test
    public void searchFailingWhileOnlineDoesNotClaimThereIsNoNetwork() {
        // The address cannot be reached while the network counts as available, so the failure
        // comes from the server call.
        LocalHost.settings().edit().putString("base_url", "http://127.0.0.1:9").commit();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        search.edtSearch.setText("post");
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(() -> search.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
        // The message blames the server, not the network.
        assertEquals("Could not reach the server. Please try again.", ((TextView) search.findViewById(R.id.failed_message)).getText().toString());
    }

    @Test
    public void favouriteAddedFromTheSheetIsListedOpenedAndRemoved() {
        seed(3, "Post");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        // Three posts fill one page.
        pump(() -> PostAdapter.postsShown(home.items) == 3);
        // With three posts shown newest first, row 1 is nid 2; its overflow button opens the sheet
        // that clickSheet taps.
        row(home.recyclerView, 1, R.id.btn_overflow).performClick();
        clickSheet(R.id.menu_favorite);

        main.bottomNavigation.setSelectedItemId(R.id.navigation_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFragment favourites = fragment(main, FavoriteFragment.class);
        assertEquals(1, favourites.items.size());
        // The post added from the sheet is the only favourite.
        assertEquals(2, ((Post) favourites.items.get(0)).nid);
        row(favourites.recyclerView, 0, R.id.lyt_parent).performClick();
        assertEquals(2, ((Post) shadowOf(main).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC")).nid);

        row(favourites.recyclerView, 0, R.id.btn_overflow).performClick();
        // The same sheet item removes the post when tapped again from the favourites list, which
        // then shows its no-item view.
        clickSheet(R.id.menu_favorite);
        assertTrue(favourites.items.isEmpty());
        assertEquals(View.VISIBLE, favourites.rootView.findViewById(R.id.lyt_no_item).getVisibility());
    }

    /**
     * Idles before the click so the sheet dialog is showing, and after it so the click's work is
     * done before the caller asserts.
     */
    static void clickSheet(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
