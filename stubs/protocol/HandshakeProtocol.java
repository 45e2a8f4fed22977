// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package protocol;

import java.util.Map;

public final class HandshakeProtocol {
    public static void verifyStatusLine(String line) {
    }

    public static void verifyHeaders(Map<String, String> headers) {
    }
}
