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
    void onAlphaChanged(Overlay overlay, float alpha);
    void onAttach(Overlay overlay);
    void onDetach(Overlay overlay);
    void onDraw(Overlay overlay, Polyline polyLine);
    void onLabel(Overlay overlay, String label);
    void onLayout(Overlay overlay, Tile tile);
    void onRotate(Overlay overlay, float rotation);
    void onScaleChanged(Overlay overlay, float scale);
    void onStyle(Overlay overlay, Bounds style);
    void onTouch(Overlay overlay, Marker touch);
}
