// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package executors;

import scheduling.TaskItem;

public final class ExecutorTask implements Runnable {
    public ExecutorTask(TaskItem item, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
