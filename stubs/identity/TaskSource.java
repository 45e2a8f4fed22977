// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package identity;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<?> getId();

    Task<?> getToken();
}
