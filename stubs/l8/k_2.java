// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package l8;

public class k_2 {
    public int m;
    public int n;
    public int o;

    public void e() {
    }
}
