// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package l;

import android.view.MenuItem;

public interface m_2 {
    void l(o_2 menu);

    boolean u(o_2 menu, MenuItem item);
}
