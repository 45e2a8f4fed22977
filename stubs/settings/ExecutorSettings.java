// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package settings;

import java.util.concurrent.atomic.AtomicReference;

import executors.ExecutorHolder;

public class ExecutorSettings implements ExecutorHolder {
    public int mode;
    public final AtomicReference<Object> reference = new AtomicReference<>();
}
