// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package e3;

import android.content.res.Resources;

public final class l_2 implements x_2 {
    public l_2(Resources resources, Object factory) {
    }
}
