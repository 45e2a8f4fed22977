// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package app.dialog;

/** StyledPlayerControlView track list adapter (audio / text). */
public abstract class TypedTrackListAdapter extends TrackListAdapter {
    public int type;
    public VideoControlsView controlsView;

    public TypedTrackListAdapter(VideoControlsView owner) {
        super(owner);
        this.controlsView = owner;
    }

    public boolean hasOverride(f6.v_2 overrides) {
        return false;
    }
}
