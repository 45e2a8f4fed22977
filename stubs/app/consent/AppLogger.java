// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/handlers/HttpRequestTask.java.
package app.consent;

public class AppLogger {
    public final Channel messageLogger = new Channel();
    public final Channel errorLog = new Channel();

    public static LogMessage wrapAppId(String appId) {
        return new LogMessage();
    }

    public static class Channel {
        public void logCount(int count, String message) {
        }

        public void error(String message, LogMessage arg, Throwable t) {
        }
    }
}
