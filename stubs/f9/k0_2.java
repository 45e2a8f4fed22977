// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package f9;

import java.util.Collections;
import java.util.List;

/** ImmutableList. */
public class k0_2 {
    public static List M(Object element) {
        return Collections.singletonList(element);
    }
}
