// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

public class u1_2 {
    public j1_2 h;
    public b1_2 i;
    public o2_2 p;
    public Config g;
    public Object n;

    public boolean b() {
        return false;
    }

    public o2_2 p() {
        return p;
    }

    public static void f(j1_2 component) {
    }

    public static void g(o2_2 component) {
    }

    public static void h(b1_2 component) {
    }

    public static class Config {
        public boolean x(Object appId, Object flag) {
            return false;
        }
    }
}
