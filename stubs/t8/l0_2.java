// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version2/MultiTypeWrapper.java.
package t8;

import android.util.Log;

public final class l0_2 {
    public static void h(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
