// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package e3;

import java.io.File;

public interface n_2 {
    Class a();

    void b(Object data);

    Object g(File file);
}
