// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package j8;

import android.content.res.ColorStateList;
import android.view.View;

/** Shape drawable. */
public class g_2 {
    public State a;

    /** The sheet's shape drawable; material keeps it package-private, so none is found here. */
    public static g_2 of(View sheet) {
        return null;
    }

    public static class State {
        public ColorStateList c;
    }
}
