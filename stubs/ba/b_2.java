// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package ba;

public final class b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;
    public final Object e;

    public b_2(Object a, Object b, Object c, boolean d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
