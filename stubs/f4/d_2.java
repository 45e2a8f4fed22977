// Compile-only shell of a renamed library internal (transport runtime scheduler); nothing in the app reaches it:
// it only has to exist, with the members called, for the default branch of app/feed/SearchTask.
package f4;

import com.google.android.datatransport.runtime.TransportContext;

/** Job-info scheduler. */
public class d_2 implements l_2 {
    public void a(TransportContext request, int attempt, boolean force) {
    }
}
