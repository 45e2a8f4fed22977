// Shell of android-youtube-player's PlaybackRate constants under their renamed form; none is named by the code.
package youtube;

public enum Bounds {
}
