// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package m5;

/** TrackGroup. */
public class t0_2 {
    public Format[] c = new Format[0];

    public static class Format {
        public String l;
    }
}
