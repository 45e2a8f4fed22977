// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package pc;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public Key b;
    public Cache c;
    public Object d;

    public static final class Key {
        public Object a;
    }

    public static final class Cache {
        public final Map<Object, Object> b = new HashMap<>();
    }
}
