// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package u6;

public final class a_2 {
    public static boolean O(int color) {
        return false;
    }
}
