// Shell of android-youtube-player's AbstractYouTubePlayerListener under its renamed form: empty callbacks for
// subclasses to override (only the four that app/media/YouTubeStateListener overrides).
package overlay;

import youtube.Marker;
import youtube.Overlay;
import youtube.Tile;

public abstract class AbstractPlayerListener {
    public void onCurrentSecond(Overlay youTubePlayer, float second) {
    }

    public void onPlaybackQualityChange(Overlay youTubePlayer, Tile playbackQuality) {
    }

    public void onVideoId(Overlay youTubePlayer, String videoId) {
    }

    public void onStateChange(Overlay youTubePlayer, Marker state) {
    }
}
