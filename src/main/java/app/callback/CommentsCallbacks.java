/*
 * Drives the comment screen: sending a new comment, the menu shown for one comment, and
 * pull-to-refresh. Sending builds a non-cancelable loading dialog, stores it on the activity, and
 * posts the typed text with a local timestamp through NewsApi; one of two callbacks handles the
 * reply. The menu picks one of two dialog layouts by comparing the logged-in user with the comment
 * author, and it hands the dialog to each menu listener. Refresh clears the list at once and
 * reloads it after a short delay.
 */
package app.callback;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.appcompat.app.AlertDialog;
import api.NewsApi;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.models.Comment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import runnables.LoadingStateTask;
import app.ui.DeferredAction;
import app.ui.LoadingDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentsCallbacks implements SwipeRefreshLayout.OnRefreshListener, DeferredAction {
    public final ActivityComments activity;

    public CommentsCallbacks(ActivityComments activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityComments activity = this.activity;
        // When comment_approval is unset it counts as "no". "yes" sends the result to
        // CommentApprovalCallback and anything else to CommentPostCallback. The request itself is
        // the same in both branches.
        if (activity.prefs.preferences.getString("comment_approval", "no").equals("yes")) {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.buildDialog();
            // The dialog is kept in activity.contentLoader, so it can still be reached through the
            // activity after this method returns, and each callback receives that activity.
            activity.contentLoader = loadingDialog;
            loadingDialog.cancelable = false;
            loadingDialog.message = activity.getResources().getString(R.string.sending_comment);
            activity.contentLoader.show();
            String comment = activity.messageInput.getText().toString();
            // SimpleDateFormat uses the device's default time zone and locale. HH is the 24-hour
            // clock, so 3 pm is written as 15.
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // enqueue is asynchronous, so run() returns with the dialog still showing and the
            // callback handles the outcome.
            NewsApi.create(activity.prefs.getBaseUrl())
                    .postComment(activity.nodeId, activity.prefs.getUserId(), comment, dateTime)
                    .enqueue(new CommentApprovalCallback(activity));
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.buildDialog();
            activity.contentLoader = loadingDialog;
            loadingDialog.cancelable = false;
            loadingDialog.message = activity.getResources().getString(R.string.sending_comment);
            activity.contentLoader.show();
            String comment = activity.messageInput.getText().toString();
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            NewsApi.create(activity.prefs.getBaseUrl())
                    .postComment(activity.nodeId, activity.prefs.getUserId(), comment, dateTime)
                    .enqueue(new CommentPostCallback(activity));
        }
    }

    public void showCommentMenu(Comment comment, Context context) {
        ActivityComments activity = this.activity;
        // own comments can be edited or deleted, others replied to or reported
        if (activity.prefs.getLogin() && activity.prefs.getUserId().equals(comment.user_id)) {
            View view = LayoutInflater.from(context).inflate(R.layout.wbtothya_custom_dialog_edit, null);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);
            dialogBuilder.setView(view);
            LinearLayout menuEdit = view.findViewById(R.id.menu_edit);
            LinearLayout menuDelete = view.findViewById(R.id.menu_delete);
            // The dialog is created before the listeners are attached because each listener is
            // given it.
            AlertDialog dialog = dialogBuilder.create();
            menuEdit.setOnClickListener(new CommentMenuClickListener(activity, dialog, comment));
            menuDelete.setOnClickListener(new CommentDeleteClickListener(activity, context, comment, dialog));
            dialog.show();
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.wbtothya_custom_dialog_reply, null);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);
            dialogBuilder.setView(view);
            LinearLayout menuReply = view.findViewById(R.id.menu_reply);
            LinearLayout menuReport = view.findViewById(R.id.menu_report);
            AlertDialog dialog = dialogBuilder.create();
            // The four-argument form of CommentMenuClickListener takes an action code: 1 for reply
            // and 2 for report. The edit item above uses the three-argument form.
            menuReply.setOnClickListener(new CommentMenuClickListener(activity, comment, dialog, 1));
            menuReport.setOnClickListener(new CommentMenuClickListener(activity, comment, dialog, 2));
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        final ActivityComments activity = this.activity;
        // The list is emptied, and any message and the empty state are cleared, before the reload,
        // so old comments don't stay visible while the new ones load.
        activity.adapter.resetItems();
        activity.showMessage("", false);
        // Posting through swipeRefresh queues the loading-state task on the UI thread after the
        // current work instead of running it inline.
        activity.swipeRefresh.post(new LoadingStateTask(2, activity, true));
        activity.showEmptyState(false);

        // The no-argument Handler is bound to the calling thread's Looper, which is the main
        // thread for this UI callback. CommentsRefreshTask code 2 runs 200 ms later.
        new Handler().postDelayed(new CommentsRefreshTask(activity, 2), 200L);

    }
}
