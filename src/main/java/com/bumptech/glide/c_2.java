package com.bumptech.glide;

/**
 * Not Glide: app state shared by the news screens. {@link #l} is set when the signed-in user's
 * profile changed (update, new avatar, logout) so the news home reloads its toolbar avatar.
 */
public final class c_2 {
    public static boolean l;

    private c_2() {
    }
}
