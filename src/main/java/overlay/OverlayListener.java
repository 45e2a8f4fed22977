/*
 * Declares ten callbacks, each passed the YouTubePlayer it concerns. All except onAttach and
 * onDetach also get one more value: a float for alpha, rotation and scale, a String for the label,
 * or one of the library's PlayerConstants enums (PlaybackQuality, PlayerError, PlaybackRate,
 * PlayerState).
 */
package overlay;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

public interface OverlayListener {
    void onAlphaChanged(YouTubePlayer overlay, float alpha);
    void onAttach(YouTubePlayer overlay);
    void onDetach(YouTubePlayer overlay);
    void onDraw(YouTubePlayer overlay, PlaybackQuality polyLine);
    void onLabel(YouTubePlayer overlay, String label);
    void onLayout(YouTubePlayer overlay, PlayerError tile);
    void onRotate(YouTubePlayer overlay, float rotation);
    void onScaleChanged(YouTubePlayer overlay, float scale);
    void onStyle(YouTubePlayer overlay, PlaybackRate style);
    void onTouch(YouTubePlayer overlay, PlayerState touch);
}
