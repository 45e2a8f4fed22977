// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package i6;

/** MimeTypes. */
public class r_2 {
    public static Object i(Object mimeType) {
        return mimeType;
    }
}
