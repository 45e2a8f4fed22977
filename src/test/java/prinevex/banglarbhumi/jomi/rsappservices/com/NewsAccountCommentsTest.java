/*
 * Exercises the comments screen of one post against the local server, whose "news" section holds
 * the seeded comments and collects reports. When a test needs a signed-in user, it calls
 * NewsAccountTest.signIn before open(). That matters because the screen is built from the stored
 * account, so the guest test reopens it after signing in. Actions go through the screen's rows,
 * dialogs and input. Results are checked on the rows and snackbar, or directly in the server's
 * stored JSON through stored().
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.settings;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.click;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.dialogSaying;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.ok;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.press;
import static prinevex.banglarbhumi.jomi.rsappservices.com.NewsAccountTest.signIn;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;

/** The comments of a post (nid 5, two seeded comments: Ravi's, then Asha's): view, post, edit, delete, reply, report. */
@RunWith(RobolectricTestRunner.class)
public class NewsAccountCommentsTest {

    /**
     * Loads the sample data into a new server for each test, so edits, deletes and reports never
     * carry over.
     */
    @Rule
    public LocalHost host = new LocalHost();

    /**
     * Set by each test before row(), post() or snackbar() read it.
     */
    ActivityComments comments;

    /** The comments screen as the post details' comment button opens it. */
    ActivityComments open() {
        // Builds the same extras the post's comment button sends; count 2 matches the two seeded
        // comments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComments.class)
                .putExtra("nid", 5L).putExtra("count", 2L).putExtra("post_title", "Land records go online");
        ActivityComments screen = Robolectric.buildActivity(ActivityComments.class, intent).setup().get();
        // Two laid-out rows means the fetched comments have been bound.
        pump(() -> screen.recyclerView.getChildCount() == 2);
        return screen;
    }

    View row(int position) {
        // findViewHolderForAdapterPosition returns null until that row is laid out, so this waits
        // for it first.
        pump(() -> comments.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return comments.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    JsonObject stored(String id) {
        // Searches the stored comments by comment_id as a string. It returns null when none
        // matches, which the delete test waits for.
        for (JsonElement comment : host.server.section("news").getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("comment_id").getAsString().equals(id)) {
                return comment.getAsJsonObject();
            }
        }
        return null;
    }

    void post(String text) {
        comments.messageInput.setText(text);
        click(comments, R.id.btn_post_comment);
    }

    @Test
    public void commentsShowTheRowsMarkTheOwnOneAndSendAGuestToLogin() {
        comments = open();
        assertEquals("Ravi Sen", text(row(0), R.id.user_name));
        assertEquals("Asha Roy", text(row(1), R.id.user_name));
        // A guest tapping the input is sent to the login screen.
        comments.messageInput.performClick();
        assertEquals(ActivityUserLogin.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());

        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        // Reopened because the first screen was built as a guest.
        comments = open();
        assertEquals("Asha Roy ( You )", text(row(1), R.id.user_name));
        assertEquals("Thank you for sharing this.", text(row(1), R.id.edt_comment_message));
        // The count and the title are those passed as extras by open().
        assertEquals("2", text(comments.getWindow().getDecorView(), R.id.txt_comment_count));
        assertEquals("Land records go online", text(comments.getWindow().getDecorView(), R.id.txt_post_title));
    }

    @Test
    public void postingRefusesAShortCommentThenPublishesOrWaitsForApproval() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        comments = open();
        // "Great!" is refused as too short. A snackbar explains why, and no POST to
        // /api/comments/add is recorded.
        post("Great!");
        pump(() -> comments.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(comments.getString(R.string.msg_write_comment_character),
                text(comments.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        assertFalse(host.server.requests.stream().anyMatch(request -> request.startsWith("POST /api/comments/add")));

        post("Great news for our village.");
        // A long enough comment needs the confirm dialog before it is sent.
        press(dialogSaying(R.string.confirm_send_comment), DialogInterface.BUTTON_POSITIVE);
        // Success shows as a third row plus a cleared input.
        pump(() -> comments.recyclerView.getChildCount() == 3 && comments.messageInput.length() == 0);
        assertEquals("Great news for our village.", text(row(2), R.id.edt_comment_message));

        // Approval is switched on in both the app setting and the server's section.
        settings().edit().putString("comment_approval", "yes").commit();
        host.server.section("news").addProperty("comment_approval", "yes");
        post("Waiting for the moderator.");
        press(dialogSaying(R.string.confirm_send_comment), DialogInterface.BUTTON_POSITIVE);
        ok(R.string.msg_comment_success);
        // The second accepted comment, stored with id 4, is kept unpublished.
        assertFalse(stored("4").get("published").getAsBoolean());
        // It is not added to the list, so the row count stays at three.
        pump(() -> comments.messageInput.length() == 0 && comments.recyclerView.getChildCount() == 3);
    }

    @Test
    public void theOwnCommentIsEditedThenDeleted() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        comments = open();
        row(1).findViewById(R.id.btn_overflow).performClick();
        // The overflow menu of the user's own comment offers edit.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edt_update_message)).setText("Shared it with my whole village.");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // Polls the server's stored JSON, since the edit's request completes asynchronously.
        pump(() -> stored("2").get("content").getAsString().equals("Shared it with my whole village."));
        assertEquals("2024-05-01 11:30:00", stored("2").get("date_time").getAsString());
        pump(() -> comments.recyclerView.getChildCount() == 2 && text(row(1), R.id.edt_comment_message).startsWith("Shared"));

        row(1).findViewById(R.id.btn_overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_delete).performClick();
        press(dialogSaying(R.string.confirm_delete_comment), DialogInterface.BUTTON_POSITIVE);
        // A delete removes the comment from the server and leaves one row.
        pump(() -> stored("2") == null && comments.recyclerView.getChildCount() == 1);
    }

    @Test
    public void anEditAndADeleteAnsweredWithAnErrorStatusAreReported() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        comments = open();
        // base_url now points at a path under the server's URL for the edit and delete sent next.
        // It is committed before they are sent.
        settings().edit().putString("base_url", host.server.url() + "/gone").commit();
        row(1).findViewById(R.id.btn_overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.edt_update_message)).setText("Shared it with my whole village.");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // A failed edit shows the whops snackbar.
        pump(() -> snackbar().equals(comments.getString(R.string.whops)));

        row(1).findViewById(R.id.btn_overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_delete).performClick();
        press(dialogSaying(R.string.confirm_delete_comment), DialogInterface.BUTTON_POSITIVE);
        // A failed delete shows its own failure message.
        pump(() -> snackbar().equals(comments.getString(R.string.msg_failed_delete_comment)));
    }

    String snackbar() {
        View view = comments.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns "" until a snackbar appears, so pump conditions can poll it.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    @Test
    public void anotherUsersCommentIsRepliedToAndReported() {
        signIn("7", "Asha Roy", "asha@mail.example", "7.jpg");
        comments = open();
        row(0).performClick();
        // Replying to another user's comment prefills the input with "@" and that user's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_reply).performClick();
        assertEquals("@Ravi Sen ", comments.messageInput.getText().toString());

        row(0).findViewById(R.id.btn_overflow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_report).performClick();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2 of the reasons list; it is stored as Harassment.
        reasons.getListView().performItemClick(null, 2, 2);
        press(reasons, DialogInterface.BUTTON_POSITIVE);
        ok(R.string.msg_success_report);
        JsonObject report = host.server.section("news").getAsJsonArray("reports").get(0).getAsJsonObject();
        // Expects the report as type comment, comment 1, reporter 7, reported user 8, then the
        // reported name and the reason.
        assertEquals("comment 1 7 8 Ravi Sen Harassment", String.join(" ", report.get("type").getAsString(),
                report.get("comment_id").getAsString(), report.get("user_id").getAsString(), report.get("reported_user_id").getAsString(),
                report.get("reported_name").getAsString(), report.get("reason").getAsString()));
    }
}
