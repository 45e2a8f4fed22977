// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package e3;

public class c0_2 {
    public x_2 b(Class<?> modelClass, Class<?> dataClass) {
        throw new UnsupportedOperationException();
    }
}
