package tasks;

import android.app.Activity;

import api.NewsApi;
import app.models.Post;
import app.settings.AppPreferences;
import app.ui.LoadingDialog;
import app.ui.SubmitCallback;
import utils.AppUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/** Sends the feedback typed on a post (kind 10) behind a waiting dialog; SubmitCallback kind 1 answers. */
public final class FeedbackSendTask implements Runnable {

    public final AppUtils host;
    public final Post post;
    public final String text;
    public final int kind;

    public FeedbackSendTask(AppUtils host, Post post, String text, int kind) {
        this.host = host;
        this.post = post;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) host.activity;
        AppPreferences prefs = new AppPreferences(activity, 1);
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.cancelable = false;
        loadingDialog.buildDialog();
        loadingDialog.message = activity.getString(R.string.waiting_message);
        loadingDialog.show();
        NewsApi.create(prefs.getBaseUrl())
                .sendFeedback(prefs.getUserId(), post.nid, text)
                .enqueue(new SubmitCallback(activity, loadingDialog, 1));
    }
}
