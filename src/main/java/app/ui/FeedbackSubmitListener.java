package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import utils.AppUtils;

import app.models.Post;

import tasks.FeedbackSendTask;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText input;
    public final AppUtils host;
    public final Post news;
    public final TextView errorView;

    public FeedbackSubmitListener(AppUtils appUtils, EditText editText, Post post, AlertDialog alertDialog, TextView textView) {
        this.host = appUtils;
        this.input = editText;
        this.news = post;
        this.dialog = alertDialog;
        this.errorView = textView;
    }

    @Override
    public final void onClick(View view) {
        Post post = this.news;
        AppUtils host = this.host;
        String feedback = this.input.getText().toString();
        // Empty input shows the error and leaves the dialog open. Whitespace-only input counts as
        // non-empty.
        if (!feedback.equals("")) {
            // Submission is handed to AppUtils.runDelayed with a delay argument of 100.
            AppUtils.runDelayed(new FeedbackSendTask(host, post, feedback, 10), 100);
            View currentFocus = ((Activity) host.activity).getCurrentFocus();
            // The keyboard is hidden only when some view has focus.
            if (currentFocus != null) {
                ((InputMethodManager) ((Activity) host.activity).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            this.dialog.dismiss();
            return;
        }
        String string = ((Activity) host.activity).getString(R.string.msg_complete_form);
        TextView textView = this.errorView;
        textView.setText(string);
        textView.setVisibility(View.VISIBLE);
    }
}
