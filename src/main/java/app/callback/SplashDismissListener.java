/*
 * Dialog button listener that closes the splash screen; it holds an ApiResponseCallback, casts
 * that object's target to ActivitySplash and finishes it for every action code.
 */
package app.callback;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;

public final class SplashDismissListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ApiResponseCallback host;

    public SplashDismissListener(ApiResponseCallback activity, int action) {
        this.action = action;
        this.host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs the callback's target to be the splash activity; any other type throws
        // ClassCastException.
        switch (action) {
            case 0:
                ((ActivitySplash) host.target).finish();
                break;
            default:
                ((ActivitySplash) host.target).finish();
                break;
        }
    }

}
