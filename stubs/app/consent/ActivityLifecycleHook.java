// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormImpl form;

    public ActivityLifecycleHook(Activity activity, ConsentFormImpl form) {
        this.form = form;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
