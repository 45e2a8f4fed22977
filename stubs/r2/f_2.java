// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package r2;

import java.util.HashMap;

/** Used by AppHelper.kt (ctor (Object,int)) and app/dialog/ClickHandler (ctor (Object), b, s). */
public final class f_2 {
    public Object b = new HashMap<>();

    public f_2(Object source) {
    }

    public f_2(Object owner, int kind) {
    }

    public void s(Object value) {
    }
}
