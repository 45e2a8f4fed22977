/*
 * Dialog button listener that finishes the given splash activity on any button press, ignoring the
 * dialog and which button was pressed.
 */
package app.callback;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;

public final class SplashExitListener implements DialogInterface.OnClickListener {

    public final ActivitySplash splash;

    public SplashExitListener(ActivitySplash activity) {
        this.splash = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.finish();
    }

}
