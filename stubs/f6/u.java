// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package f6;

import java.util.List;

/** TrackSelectionOverride. */
public class u {
    public final m5.t0_2 a;

    public u(m5.t0_2 group, List tracks) {
        this.a = group;
    }
}
