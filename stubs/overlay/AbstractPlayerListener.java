// Shell of android-youtube-player's AbstractYouTubePlayerListener under its renamed form: empty callbacks for
// subclasses to override (only the four that app/media/YouTubeStateListener overrides).
package overlay;

import youtube.Marker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import youtube.Tile;

public abstract class AbstractPlayerListener {
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }

    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, Tile playbackQuality) {
    }

    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }

    public void onStateChange(YouTubePlayer youTubePlayer, Marker state) {
    }
}
