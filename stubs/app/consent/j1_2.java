// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

public class j1_2 {
    public LongPref n;
    public LongPref o;
    public BooleanPref k;
    public StringPref t;

    public boolean y(long time) {
        return false;
    }

    public static class LongPref {
        public void a(long value) {
        }
    }

    public static class BooleanPref {
        public void a(boolean value) {
        }

        public boolean b() {
            return false;
        }
    }

    public static class StringPref {
        public String l() {
            return null;
        }
    }
}
