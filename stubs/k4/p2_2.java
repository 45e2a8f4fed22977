// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package k4;

/** Tracks.Group. */
public class p2_2 {
    public m5.t0_2 a;
    public Object c;
    public boolean[] d = new boolean[0];
}
