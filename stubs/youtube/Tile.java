// Shell of android-youtube-player's PlayerError constants under their renamed form (only HTML_5_PLAYER is named).
package youtube;

public enum Tile {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
