// Shell of android-youtube-player's YouTubePlayer interface under its renamed form; nothing of it is called.
package youtube;

public interface Overlay {
}
