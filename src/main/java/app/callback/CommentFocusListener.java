/*
 * Sends a guest to the login screen when the comment box gains focus; logged-in users type as
 * usual.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;

/** Focus on the comment box (kind 2): a guest is sent to the login screen. */
public final class CommentFocusListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int kind;

    public CommentFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // target is cast to ActivityComments whatever kind holds.
        ActivityComments comments = (ActivityComments) target;
        // Losing focus, or gaining it while getLogin() is true, does nothing.
        if (hasFocus && !comments.prefs.getLogin()) {
            comments.startActivity(new Intent(comments.getApplicationContext(), ActivityUserLogin.class));
        }
    }
}
