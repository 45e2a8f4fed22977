// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package h5;

public final class j_2 {
    public j_2(k4.k2_2 filter) {
    }

    public c5.b_2 p0(byte[] data, int size) {
        return null;
    }
}
