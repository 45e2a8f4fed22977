// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package l0;

public final class h_2 {
    public int c;
    public boolean d;
}
