// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package c3;

public final class e_2 {
    public e_2(Object owner) {
    }
}
