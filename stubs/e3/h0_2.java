// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package e3;

public final class h0_2 implements x_2 {
    public h0_2(Object converter) {
    }
}
