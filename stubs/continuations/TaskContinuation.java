// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class TaskContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public TaskContinuation(Object connection, Task<?> id, Task<?> token, int kind) {
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(null);
    }
}
