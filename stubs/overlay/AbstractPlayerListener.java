// Shell of android-youtube-player's AbstractYouTubePlayerListener under its renamed form: empty callbacks for
// subclasses to override (only the four that app/media/YouTubeStateListener overrides).
package overlay;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractPlayerListener {
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }

    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerError playbackQuality) {
    }

    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }

    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
    }
}
