// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package o1;

public interface d_2 {
    void j();

    void k(int resultCode, Object resultData);
}
