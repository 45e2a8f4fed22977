// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package androidx.appcompat.widget;

public interface q_2 {
    int o(Object font);

    boolean p(Object font);
}
