// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version2/ComponentFactory.java (a Firebase component factory).
package s9;

public interface e_2 {
    Object f(androidx.appcompat.widget.m4_2 container);
}
