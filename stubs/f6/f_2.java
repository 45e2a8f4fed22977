// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package f6;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** TrackSelectionParameters. */
public class f_2 {
    public v_2 x = new v_2(new HashMap());
    public Set y = new HashSet();

    public f_2() {
    }

    public f_2(g_2 builder) {
    }
}
