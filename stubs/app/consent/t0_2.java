// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

public final class t0_2 {
    public static final Object b0 = new Object();
    public static final Object e0 = new Object();
    public static final Object k0 = new Object();
}
