/*
 * A single dialog click listener serves several screens. The action code passed to the constructor
 * decides how target is cast and what a click does. Code 0 goes back, 5 finishes the login screen,
 * and 1 shows a snackbar, clears the input and reloads the comments. Codes 2 and 6 return to the
 * login screen, 3 and 4 save the chosen font size and apply it to a detail page's WebView, and any
 * other code clears the stored login and schedules a follow-up step. If target is not the type its
 * code expects, the cast throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebSettings;

import app.callback.CommentApprovalCallback;
import app.callback.ForgotPasswordCallback;
import com.google.android.material.snackbar.Snackbar;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;
import app.ui.UiStepRunnable;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Its type depends on action. For codes 1 and 2 it is a callback object that holds the
     * activity, not the activity itself.
     */
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ((SignUpActivity) this.target).onBackPressed();
                return;
            case 1: {
                // Order matters here. Clearing the adapter before loading makes the reload start
                // from an empty list rather than append to the old one.
                ActivityComments comments = ((CommentApprovalCallback) this.target).comments;
                Snackbar.make(comments.parentView, comments.getString(R.string.msg_comment_success), Snackbar.LENGTH_SHORT).show();
                comments.messageInput.setText("");
                comments.adapter.resetItems();
                comments.loadComments();
                return;
            }
            case 2: {
                ActivityForgotPassword forgotPassword = ((ForgotPasswordCallback) this.target).activity;
                // FLAG_ACTIVITY_CLEAR_TOP brings back a login activity that is already in the task
                // and closes the activities above it. Finishing this screen then removes it as
                // well.
                Intent intent = new Intent(forgotPassword, ActivityUserLogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                forgotPassword.startActivity(intent);
                forgotPassword.finish();
                return;
            }
            case 3: {
                ActivityNotificationDetails details = (ActivityNotificationDetails) this.target;
                WebSettings settings = details.webView.getSettings();
                // selectedFontSize is compared with each localized label in turn. The stored index
                // runs 0 to 4 while the WebView default size steps through 12, 14, 16, 18 and 20.
                // Example: the large label saves 3 and sets 18. Any label that does not match
                // falls back to medium, which saves 2 and sets 16.
                if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_xsmall))) {
                    details.sharedPref.setFontSize(0);
                    settings.setDefaultFontSize(12);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_small))) {
                    details.sharedPref.setFontSize(1);
                    settings.setDefaultFontSize(14);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_medium))) {
                    details.sharedPref.setFontSize(2);
                    settings.setDefaultFontSize(16);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_large))) {
                    details.sharedPref.setFontSize(3);
                    settings.setDefaultFontSize(18);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_xlarge))) {
                    details.sharedPref.setFontSize(4);
                    settings.setDefaultFontSize(20);
                } else {
                    details.sharedPref.setFontSize(2);
                    settings.setDefaultFontSize(16);
                }
                // The dialog closes only after the size has been both stored and applied.
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                // Uses the same label-to-size mapping as code 3, applied to the post detail
                // screen's WebView and preferences.
                ActivityPostDetails details = (ActivityPostDetails) this.target;
                WebSettings settings = details.webView.getSettings();
                if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_xsmall))) {
                    details.sharedPref.setFontSize(0);
                    settings.setDefaultFontSize(12);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_small))) {
                    details.sharedPref.setFontSize(1);
                    settings.setDefaultFontSize(14);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_medium))) {
                    details.sharedPref.setFontSize(2);
                    settings.setDefaultFontSize(16);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_large))) {
                    details.sharedPref.setFontSize(3);
                    settings.setDefaultFontSize(18);
                } else if (details.selectedFontSize.equals(details.getResources().getString(R.string.font_size_xlarge))) {
                    details.sharedPref.setFontSize(4);
                    settings.setDefaultFontSize(20);
                } else {
                    details.sharedPref.setFontSize(2);
                    settings.setDefaultFontSize(16);
                }
                dialogInterface.dismiss();
                return;
            }
            case 5:
                ((ActivityUserLogin) this.target).finish();
                return;
            case 6: {
                ActivityUserRegister register = (ActivityUserRegister) this.target;
                // The intent is built with the application context, but startActivity and finish
                // still run on the register activity.
                Intent intent = new Intent(register.getApplicationContext(), ActivityUserLogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                register.startActivity(intent);
                register.finish();
                return;
            }
            default: {
                // clear the stored user session, then continue after a short delay
                MainActivity activity = (MainActivity) this.target;
                // The login flag is set to false and every stored user field is blanked before the
                // delayed step runs.
                activity.prefs.setLogin(Boolean.FALSE);
                activity.prefs.setUserId("");
                activity.prefs.setUserName("");
                activity.prefs.setUserEmail("");
                activity.prefs.setUserImage("");
                activity.prefs.setUserPassword("");
                // new Handler() binds to the calling thread's looper, which is the main thread for
                // dialog clicks, so the step runs there 200 ms later.
                new Handler().postDelayed(new UiStepRunnable(activity, 18), 200L);
            }
        }
    }
}
