// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.core;

import android.content.SharedPreferences;

public class ConfigCache {
    public static final Object STATUS_FETCHED = new Object();

    public final Object lock = new Object();
    public SharedPreferences prefs;

    public void markThrottled() {
    }

    public void markFailed() {
    }
}
