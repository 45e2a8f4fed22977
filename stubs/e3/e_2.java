// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package e3;

public final class e_2 implements x_2 {
    public e_2(Object opener, int kind) {
    }
}
