// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

public class i3_2 {
    public Object a;

    public void l() {
    }

    public void s() {
    }
}
