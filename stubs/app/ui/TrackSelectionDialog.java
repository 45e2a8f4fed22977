// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package app.ui;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

/** TrackSelectionDialog. */
public class TrackSelectionDialog {
    public final SparseArray tabs = new SparseArray();

    public static class TrackTab {
        public boolean isDisabled;
        public List overrides = Collections.emptyList();
    }
}
