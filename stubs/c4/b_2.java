// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package c4;

public interface b_2 {
    Object get();
}
