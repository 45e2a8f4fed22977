package app.callback;

import android.os.Handler;

import app.models.ValueResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;

public final class CommentRefreshCallback implements xe.f_2 {
    public final ActivityComments comments;

    public CommentRefreshCallback(ActivityComments comments) {
        this.comments = comments;
    }

    @Override
    public final void a(xe.c_2 call, xe.r0_2 httpResponse) {
        String value = ((ValueResponse) httpResponse.b).value;
        // The value is passed on after a 1000 ms delay, using the calling thread's looper.
        new Handler().postDelayed(new dc.h_2(this, 9, value), 1000L);
    }

    @Override
    public final void b(xe.c_2 call, Throwable error) {
        ActivityComments comments = this.comments;
        // On failure the loader is dismissed first, then the no-network message is shown.
        comments.contentLoader.dismiss();
        l8.n_2.g(comments.parentView, comments.getString(R.string.msg_no_network)).h();
    }
}
