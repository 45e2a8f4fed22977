// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package o0;

import android.content.res.ColorStateList;
import android.view.View;

public final class p0_2 {
    public static ColorStateList g(View view) {
        return view.getBackgroundTintList();
    }
}
