// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package ca;

public interface d_2 {
    Object b(z9.f_2 key, Object values, Object unit);
}
