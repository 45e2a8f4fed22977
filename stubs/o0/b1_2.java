// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package o0;

import java.util.WeakHashMap;

public final class b1_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
