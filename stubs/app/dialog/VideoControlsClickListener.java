// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package app.dialog;

import android.view.View;

/** StyledPlayerControlView click listener. */
public class VideoControlsClickListener implements View.OnClickListener {
    public VideoControlsClickListener(Object target, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
