/*
 * Drives a news post's details screen and its viewers under Robolectric, against the LocalHost
 * fixture. The home shows four posts: row 0 is post 4, row 1 is post 3 and row 2 is post 2. open
 * builds the news home, clicks a row and waits through shown until the details are loaded. slide,
 * dialog, message, lastDownload and click then inspect the slider, the dialogs and the download
 * requests. Each test follows one path: body and font size, notification extras, the action sheet,
 * image viewers and downloads, the video player's retry, or the YouTube screen's video id.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsFeedListsTest.clickSheet;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsFeedListsTest.fragment;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsFeedListsTest.row;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.ImageViewHolder;
import app.feed.PostAdapter;
import app.models.Post;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityFullScreenImage;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityImageSlider;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityWebView;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityWebViewImage;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;
import app.feed.HomeFragment;
import app.callback.YoutubeControlsListener;

/** A news post (sample data: post 4 a YouTube video, post 3 with an image and an uploaded video, post 2 without images), its sheet and viewers. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedDetailsTest {

    @Rule
    public LocalHost host = new LocalHost();

    @Before
    public void setUp() {
        // Set before each test, ahead of any screen being built.
        LocalHost.networks(true);
    }

    /** Opens the recent post at a row from the news home and waits for its details. */
    ActivityPostDetails open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        // Waits until the home's list shows the four sample posts, so the row positions are
        // settled before the click.
        pump(() -> PostAdapter.postsShown(home.items) == 4);
        row(home.recyclerView, position, R.id.lyt_parent).performClick();
        // The details screen is built from the intent the row click started, so it receives the
        // post that row holds.
        return shown(Robolectric.buildActivity(ActivityPostDetails.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    static <T extends ActivityPostDetails> T shown(T details) {
        // Waits until the content is visible and the slider has an adapter. An adapter with zero
        // items still passes, which the empty-image test relies on.
        pump(() -> details.mainContent.getVisibility() == View.VISIBLE && details.viewPager.getAdapter() != null);
        return details;
    }

    /** Clicks the slider's item and returns the started intent. */
    static Intent slide(ActivityPostDetails details, int position) {
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the holder for
        // a position is looked up there. The page must already be laid out, or the lookup gives
        // null.
        RecyclerView pages = (RecyclerView) details.viewPager.getChildAt(0);
        ((ImageViewHolder) pages.findViewHolderForAdapterPosition(position)).imageView.performClick();
        return shadowOf(details).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        // Idles the main looper first, so a dialog posted by the last click exists before the
        // latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The latest download request (ShadowDownloadManager keeps them by id). */
    static DownloadManager.Request lastDownload() {
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow keeps requests in a static map keyed by id. Copying them into a TreeMap
        // orders them by id, so the last entry is the newest request. With no request at all the
        // method returns null.
        TreeMap<Long, DownloadManager.Request> requests = new TreeMap<>(ReflectionHelpers.<Map<Long, DownloadManager.Request>>getStaticField(ShadowDownloadManager.class, "requestMap"));
        return requests.isEmpty() ? null : requests.lastEntry().getValue();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsShowTheBodyAtTheStoredFontSizeSliderAndRelatedCountTheViewAndChangeTheFont() {
        // Stored font size 1 must give the web view a default font size of 14. Choosing index 3
        // later must give 18.
        LocalHost.settings().edit().putInt("font_size", 1).commit();
        ActivityPostDetails details = open(1);
        assertEquals("How to read a khatian", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("A short guide to the khatian"));
        assertEquals(14, details.webView.getSettings().getDefaultFontSize());
        // Post 3 has an image and an uploaded video, so the slider has two pages. Its related list
        // holds one post.
        assertEquals(2, details.viewPager.getAdapter().getItemCount());
        RecyclerView related = details.findViewById(R.id.recycler_view_related);
        assertEquals(1, related.getAdapter().getItemCount());
        // Opening the details records a view, so post 3's count in the fixture's views becomes 1.
        pump(() -> host.server.section("news").has("views"));
        assertEquals(1, host.server.section("news").getAsJsonObject("views").get("3").getAsInt());

        details.findViewById(R.id.btn_font_size).performClick();
        AlertDialog fonts = dialog();
        fonts.getListView().performItemClick(null, 3, 3);
        click(fonts, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, LocalHost.settings().getInt("font_size", 0));
        assertEquals(18, details.webView.getSettings().getDefaultFontSize());

        // The related section shows only after loading, so the test waits before clicking its
        // first row. That row opens post 1.
        pump(() -> details.relatedLayout.getVisibility() == View.VISIBLE);
        row(related, 0, R.id.lyt_parent).performClick();
        assertEquals(1, ((Post) shadowOf(details).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC")).nid);
    }

    @Test
    public void notificationExtrasOpenThePostAndTheLink() {
        // The notification intent carries a post id and a link. The home starts both the
        // notification details and a web view for the link.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("unique_id", "n1").putExtra("post_id", 3L).putExtra("title", "Notice")
                .putExtra("link", host.server.url() + "/notice.html");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        List<Intent> started = new ArrayList<>();
        // Drains every started intent, inserting each at the front. This reverses the order the
        // shadow hands them out, and the checks expect the details first and the web view second.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        assertEquals(ActivityNotificationDetails.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(3, started.get(0).getLongExtra("id", 0));
        assertEquals(ActivityWebView.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(host.server.url() + "/notice.html", started.get(1).getStringExtra("url"));

        // The notification details load post 3 and show its title.
        ActivityNotificationDetails details = shown(Robolectric.buildActivity(ActivityNotificationDetails.class, started.get(0)).setup().get());
        assertEquals("How to read a khatian", ((TextView) details.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void actionSheetSharesSendsGuestsToLoginAndStoresReportAndFeedback() {
        ActivityPostDetails details = open(1);
        details.findViewById(R.id.btn_overflow).performClick();
        // Share sends plain text that starts with the post title.
        clickSheet(R.id.menu_share);
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("How to read a khatian"));

        details.findViewById(R.id.btn_overflow).performClick();
        // A guest choosing report is sent to the login screen instead of getting a dialog.
        clickSheet(R.id.menu_report);
        assertEquals(ActivityUserLogin.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // A stored login as user 7 makes report open the reason list instead.
        LocalHost.settings().edit().putBoolean("login", true).putString("user_id", "7").commit();
        details.findViewById(R.id.btn_overflow).performClick();
        clickSheet(R.id.menu_report);
        AlertDialog reasons = dialog();
        // Reason index 2 is stored as "Offensive content", with the post title as content and the
        // signed-in user id.
        reasons.getListView().performItemClick(null, 2, 2);
        click(reasons, DialogInterface.BUTTON_POSITIVE);
        // The thank-you dialog follows the report request, so waiting for it comes before reading
        // the stored report.
        pump(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(dialog()).equals("Thank you, your report was sent"));
        JsonObject report = host.server.section("news").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("Offensive content", report.get("reason").getAsString());
        assertEquals("How to read a khatian", report.get("content").getAsString());
        assertEquals("7", report.get("user_id").getAsString());

        details.findViewById(R.id.btn_overflow).performClick();
        clickSheet(R.id.menu_feedback);
        AlertDialog feedback = dialog();
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("Please add maps");
        // Feedback is sent from a custom field in the dialog. The server stores it with the post
        // id as a string, "3".
        feedback.findViewById(R.id.btn_send_feedback).performClick();
        pump(() -> message(dialog()).equals("Thank you for your feedback"));
        JsonObject stored = host.server.section("news").getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("Please add maps", stored.get("content").getAsString());
        assertEquals("3", stored.get("nid").getAsString());
    }

    @Test
    public void sliderAndBodyImageViewersSaveFromTheImagesOwnUrls() {
        ActivityPostDetails details = open(1);
        // Row 1's first slide is post 3's image, and its viewer counts it as "1 of 2" of the two
        // slides.
        Intent sliderIntent = slide(details, 0);
        ActivityImageSlider slider = Robolectric.buildActivity(ActivityImageSlider.class, sliderIntent).setup().get();
        assertEquals("1 of 2", slider.counterText.getText().toString());
        slider.saveButton.performClick();
        DownloadManager.Request first = lastDownload();
        // The download URL keeps the space in the file name encoded as %20.
        assertEquals(host.server.url() + "/upload/img%207.png", shadowOf(first).getUri().toString());

        String bodyImage = host.server.url() + "/upload/img%208.png";
        // A tapped body image reaches the web view client as a URL load. The screen opens the
        // image viewer with that URL instead of navigating.
        shadowOf(details.webView).getWebViewClient().shouldOverrideUrlLoading(details.webView, bodyImage);
        Intent viewerIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(bodyImage, viewerIntent.getStringExtra("image_url"));
        ActivityWebViewImage viewer = Robolectric.buildActivity(ActivityWebViewImage.class, viewerIntent).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.save_image);
        // Compares by identity, so the wait ends once a request newer than the slider's is
        // recorded. The saved title is the decoded file name, "img 8.png".
        pump(() -> lastDownload() != first);
        DownloadManager.Request saved = lastDownload();
        assertEquals(bodyImage, shadowOf(saved).getUri().toString());
        assertEquals("img 8.png", shadowOf(saved).getTitle().toString());
    }

    @Test
    public void postWithoutImagesShowsItsOwnImageWhichOpensTheViewerThatSavesAndCloses() {
        // Post 2 has no images of its own in a list, so the slider shows a single page and the tab
        // layout is hidden.
        ActivityPostDetails details = open(2);
        assertEquals("Deed copies online", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals(1, details.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, details.tabLayout.getVisibility());
        details.findViewById(R.id.btn_comment).performClick();
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityComments.class.getName(), comments.getComponent().getClassName());
        // The comment button passes the post id, 2, as nid.
        assertEquals(2, comments.getLongExtra("nid", 0));

        details.findViewById(R.id.image).performClick();
        Intent imageIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityFullScreenImage.class.getName(), imageIntent.getComponent().getClassName());
        // The full-screen viewer gets only the file name. Saving builds the server URL from it
        // with the space encoded.
        assertEquals("img 8.png", imageIntent.getStringExtra("image"));
        ActivityFullScreenImage viewer = Robolectric.buildActivity(ActivityFullScreenImage.class, imageIntent).setup().get();
        DownloadManager.Request before = lastDownload();
        shadowOf(viewer).clickMenuItem(R.id.save_image);
        pump(() -> lastDownload() != before);
        assertEquals(host.server.url() + "/upload/img%208.png", shadowOf(lastDownload()).getUri().toString());
        assertEquals("img 8.png", shadowOf(lastDownload()).getTitle().toString());
        // Close finishes the viewer.
        shadowOf(viewer).clickMenuItem(R.id.close_image);
        pump(viewer::isFinishing);
    }

    @Test
    public void postWithAnEmptyImageListShowsItsDetails() {
        // Every post's images become an empty array, so post 2's slider has no pages. The details
        // still load and show the title.
        host.server.section("news").getAsJsonArray("posts").forEach(post -> post.getAsJsonObject().add("images", new JsonArray()));
        ActivityPostDetails details = open(2);
        assertEquals("Deed copies online", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals(0, details.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void videoPlayerAsksTheServerForTheFileAndOffersRetryOnABadFile() {
        ActivityPostDetails details = open(1);
        // On post 3 the main image opens the video player, and the second slide carries the
        // uploaded video's URL on the fixture server.
        details.findViewById(R.id.image).performClick();
        assertEquals(ActivityVideoPlayer.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        Intent intent = slide(details, 1);
        assertEquals(host.server.url() + "/upload/video/khatian.mp4", intent.getStringExtra("video_url"));
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        // The player cannot stream the file it fetched, so a failure dialog appears after exactly
        // one file request.
        pump(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(dialog()).equals(player.getString(R.string.msg_failed_stream)));
        assertEquals(1, fileRequests());

        // Retry asks for the file a second time and shows the dialog again. Cancel then finishes
        // the player.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        pump(() -> fileRequests() == 2 && dialog().isShowing());
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
    }

    long fileRequests() {
        // Counts the recorded requests for the sample video file, retries included.
        return host.server.requests.stream().filter(r -> r.startsWith("GET /upload/video/khatian.mp4")).count();
    }

    @Test
    public void youtubeScreenKeepsItsVideoIdForThePlayer() {
        // Row 0 is post 4, whose first slide opens the YouTube screen with video id "abc".
        Intent intent = slide(open(0), 0);
        ActivityYoutubePlayer player = Robolectric.buildActivity(ActivityYoutubePlayer.class, intent).setup().get();
        assertEquals("abc", player.videoId);
        List<Object> loaded = new ArrayList<>();
        // A dynamic proxy stands in for the YouTubePlayer interface and records the first argument
        // of each loadVideo call.
        YouTubePlayer youtube = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{YouTubePlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadVideo")) {
                        loaded.add(args[0]);
                    }
                    // Methods returning boolean get true, since a null cannot be unboxed to
                    // boolean. Every other call returns null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // When ready, the listener must load the screen's video id into the player exactly once.
        new YoutubeControlsListener(player, 2).onReady(youtube);
        assertEquals(List.of("abc"), loaded);
    }
}
