// Renamed ExoPlayer type (MediaSource) of the news video player: a thin adapter that carries the served ExoPlayer's
// media source to k4.f0_2.
package m5;

import com.google.android.exoplayer2.source.MediaSource;

/** MediaSource. */
public class a_2 {
    public final MediaSource source;

    public a_2(MediaSource source) {
        this.source = source;
    }
}
