// Compile-only shell of a renamed library internal (remote-config realtime / websocket client); nothing in the
// app reaches it: it only has to exist, with the members called, for app/tasks/TaskRunnable, app/core/StateReleaser
// and app/main/TaskContinuationCallback.
package app.core;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.Executor;

public class RealtimeConnection {
    public static final int[] STATES = new int[0];

    public boolean released;
    public int state;
    public Metadata metadata;
    public Object taskSource;
    public Executor executor;
    public Listeners listeners;
    public Object clock;

    public void onRelease() {
    }

    public boolean canConnect() {
        return false;
    }

    public void scheduleRetry() {
    }

    /** Hands a stream error to each config-update listener. */
    public void propagateErrors(Object error) {
    }

    public void setConnecting(boolean connecting) {
    }

    public Thread createStreamReader(HttpURLConnection connection) {
        return new Thread();
    }

    public void saveFetchTime(Date date) {
    }

    public void finishFetch() {
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean isRetryable(int code) {
        return false;
    }

    public static String readError(InputStream in) {
        return "";
    }

    public static class Metadata {
        public TimedRecord getTimedRecord() {
            return null;
        }
    }

    public static class Listeners {
        public void notify(int kind, Object value) {
        }
    }
}
