package app.settings;

/**
 * App state shared by the news screens. {@link #profileChanged} is set when the signed-in user's
 * profile changed (update, new avatar, logout) so the news home reloads its toolbar avatar.
 */
public final class ProfileState {
    public static boolean profileChanged;

    private ProfileState() {
    }
}
