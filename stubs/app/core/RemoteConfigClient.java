// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class RemoteConfigClient {
    public static final int[] STATUSES = new int[0];

    public ConfigCache cache;

    public Task<?> fetchWithRetry(long delay, Task<?> task, Map<?, ?> headers) {
        return task;
    }
}
