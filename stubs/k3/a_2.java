// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package k3;

public interface a_2 {
    a3.g0_2 l(a3.g0_2 resource, y2.l_2 options);
}
