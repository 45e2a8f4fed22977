// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package kc;

public interface b_2 extends adnetwork.AdLoadListener {
    void c();
}
