// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/consent/* and app/handlers/HttpRequestTask.java.
package app.consent;

public class AppContext {
    public TaskScheduler scheduler;
    public AppLogger logger;

    public static void requireNonNull(Object value) {
        if (value == null) throw new IllegalStateException("Component not created");
    }
}
