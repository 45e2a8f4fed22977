// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.tasks;

public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }

    public HandshakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
