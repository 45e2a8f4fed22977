// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package reporting;

import mediautil.LoadError;

public final class ErrorReporter {
    public ErrorReporter(LoadError error, Object handler) {
    }
}
