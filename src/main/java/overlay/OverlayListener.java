package overlay;

import youtube.Bounds;
import youtube.Marker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import youtube.Polyline;
import youtube.Tile;

/**
 * Every callback passes the overlay concerned first, so one listener instance can serve several
 * overlays and tell them apart.
 */
public interface OverlayListener {
    void onAlphaChanged(YouTubePlayer overlay, float f);
    void onAttach(YouTubePlayer overlay);
    void onDetach(YouTubePlayer overlay);
    void onDraw(YouTubePlayer overlay, Polyline polyLine);
    void onLabel(YouTubePlayer overlay, String str);
    void onLayout(YouTubePlayer overlay, Tile tile2);
    void onRotate(YouTubePlayer overlay, float f);
    void onScaleChanged(YouTubePlayer overlay, float f);
    void onStyle(YouTubePlayer overlay, Bounds style);
    void onTouch(YouTubePlayer overlay, Marker touch);
}
