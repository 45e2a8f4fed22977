package app.callback;

import android.os.Handler;

import http.FetchTask;
import http.HttpResponse;
import http.HttpResponseListener;
import model.ValueResponse;
import toast.ToastMaker;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import youtube.DispatchRunnable;

public final class CommentsRequestCallback implements HttpResponseListener {

    public final ActivityComments activity;

    public CommentsRequestCallback(ActivityComments activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FetchTask task, HttpResponse response) {
        final String action = ((ValueResponse) response.body).value;
        Handler handler = new Handler();
        handler.postDelayed(new DispatchRunnable(this, 10, action), 1000);
    }

    @Override
    public void onFailure(FetchTask task, Throwable throwable) {
        throwable.printStackTrace();
        activity.contentLoader.dismiss();
        ToastMaker.make(activity.parentView, activity.getString(R.string.msg_no_network)).show();
    }

}
