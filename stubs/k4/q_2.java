// Renamed ExoPlayer type (PlaybackException) of the news video player: a thin adapter that carries the served
// ExoPlayer's error to the app's listener (k4.v1_2).
package k4;

import com.google.android.exoplayer2.PlaybackException;

/** Playback exception. */
public class q_2 extends Exception {
    public q_2(PlaybackException error) {
        super(error.getErrorCodeName() + ": " + error.getMessage(), error);
    }
}
