// Shell of android-youtube-player's PlayerState constants under their renamed form (callers switch on the ordinal:
// 2 ended, 3 playing, 4 paused).
package youtube;

public enum Marker {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
