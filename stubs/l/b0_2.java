// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package l;

public interface b0_2 {
    void d(o_2 menu, boolean allMenusAreClosing);

    boolean f(o_2 menu);
}
