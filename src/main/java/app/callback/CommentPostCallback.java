package app.callback;

import android.os.Handler;

import app.models.ValueResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentPostCallback implements xe.f_2 {
    public final ActivityComments comments;

    public CommentPostCallback(ActivityComments comments) {
        this.comments = comments;
    }

    @Override
    public final void a(xe.c_2 call, xe.r0_2 httpResponse) {
        String value = ((ValueResponse) httpResponse.b).value;
        // The value is handed on after a 1000 ms delay through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new dc.h_2(this, 8, value), 1000L);
    }

    @Override
    public final void b(xe.c_2 call, Throwable error) {
        ActivityComments comments = this.comments;
        // The loader is dismissed before the no-network message appears, so the screen stays
        // usable.
        comments.contentLoader.dismiss();
        l8.n_2.g(comments.parentView, comments.getString(R.string.msg_no_network)).h();
    }
}
