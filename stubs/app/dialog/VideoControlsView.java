// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package app.dialog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** StyledPlayerControlView. */
public class VideoControlsView extends FrameLayout {
    public k4.x1_2 player;
    public PopupWindow settingsWindow;
    public MultiTypeAdapter settingsAdapter;

    public VideoControlsView(Context context) {
        super(context);
    }
}
