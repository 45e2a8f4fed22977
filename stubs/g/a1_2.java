// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package g;

import android.view.View;
import android.view.Window;

/** Window insets controller. */
public final class a1_2 {
    public final Object b = new j8.e_2();

    public a1_2(Window window, View view) {
    }
}
