// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

public class b1_2 {
    public Log n;

    public static class Log {
        public void b(String message) {
        }

        public void c(Object value, String message) {
        }
    }
}
