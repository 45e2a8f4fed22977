// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package o0;

import android.view.View;

public interface z_2 {
    n2_2 g(View view, n2_2 insets);
}
