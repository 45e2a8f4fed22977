// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version2/ComponentFactory.java (a Firebase component container).
package androidx.appcompat.widget;

public class m4_2 {
    public Object a(Class type) {
        return null;
    }
}
