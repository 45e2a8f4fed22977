package overlay;

import youtube.Bounds;
import youtube.Marker;
import youtube.Overlay;
import youtube.Polyline;
import youtube.Tile;

/**
 * Every callback passes the overlay concerned first, so one listener instance can serve several
 * overlays and tell them apart.
 */
public interface OverlayListener {
    void onAlphaChanged(Overlay overlay, float f);
    void onAttach(Overlay overlay);
    void onDetach(Overlay overlay);
    void onDraw(Overlay overlay, Polyline polyLine);
    void onLabel(Overlay overlay, String str);
    void onLayout(Overlay overlay, Tile tile2);
    void onRotate(Overlay overlay, float f);
    void onScaleChanged(Overlay overlay, float f);
    void onStyle(Overlay overlay, Bounds style);
    void onTouch(Overlay overlay, Marker touch);
}
