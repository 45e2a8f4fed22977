// Compile-only shell of a renamed library utility class; nothing in the app reaches the members here: they
// only have to exist for app/response/EdgeToEdgeSheetCallback (F) and app/consent/TrackingRecord (O).
package w6;

import android.view.Window;

import java.util.Objects;

public final class f_2 {
    public static void F(Window window, boolean lightStatusBars) {
    }

    public static boolean O(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
