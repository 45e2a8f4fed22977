// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version2/MultiTypeWrapper.java.
package m;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
