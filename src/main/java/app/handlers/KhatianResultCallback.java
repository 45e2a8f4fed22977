package app.handlers;

import com.android.volley.Response;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteKhatianPlotActivity;

/**
 * Reply of the "App Server" khatian (kind 1) or plot (kind 0) fetch of LiteKhatianPlotActivity
 * (MultiActionClickListener 3): the wait dialog closes. That screen has no view to show a result
 * in, and nothing builds the fetch.
 */
public final class KhatianResultCallback implements Response.Listener {
    public final LiteKhatianPlotActivity activity;
    public final int kind;

    public KhatianResultCallback(LiteKhatianPlotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
