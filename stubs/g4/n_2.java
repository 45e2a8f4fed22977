// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package g4;

public final class n_2 {
    public static final Object d = new Object();
}
