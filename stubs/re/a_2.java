// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/consent2/*.
package re;

public final class a_2 {
    public static String i(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static Object l(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void f(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
