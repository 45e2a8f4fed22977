// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package f6;

import java.util.HashMap;
import java.util.Map;

/** TrackSelectionOverrides. */
public class v_2 {
    public final Map a;

    public v_2(HashMap map) {
        this.a = map;
    }
}
