// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package i6;

/** Parsable byte array. */
public final class y_2 {
    public final byte[] a;

    public y_2(int size) {
        a = new byte[size];
    }

    public void B(int position) {
    }

    public void C(int bytes) {
    }

    public int t() {
        return 0;
    }

    public int q() {
        return 0;
    }
}
