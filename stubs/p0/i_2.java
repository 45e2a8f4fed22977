// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package p0;

public final class i_2 {
    public i_2(Object compat) {
    }
}
