// Renamed ExoPlayer type (the player) of the news video player: a thin adapter that hands the app's player calls,
// under their renamed names, on to the served ExoPlayer.
package k4;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;

/** ExoPlayer. */
public class f0_2 implements x1_2 {

    public final ExoPlayer player;
    private SurfaceView surfaceView;

    /** Audio focus manager. */
    public final Focus y = new Focus();
    /** Surface size. */
    public f9.h1_2 b0;

    public f0_2(Context context) {
        player = new ExoPlayer.Builder(context).build();
    }

    public void addListener(v1_2 listener) {
        player.addListener(listener);
    }

    public void release() {
        player.release();
    }

    /** Current position, ms. */
    public long t() {
        return player.getCurrentPosition();
    }

    /** Current window index. */
    public int r() {
        return player.getCurrentMediaItemIndex();
    }

    /** Seek. */
    public void K(int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
    }

    /** Set media source. */
    public void M(m5.a_2 mediaSource) {
        player.setMediaSource(mediaSource.source);
    }

    /** Prepare; the video goes to the surface view again after an error cleared it. */
    public void G() {
        if (surfaceView != null) {
            player.setVideoSurfaceView(surfaceView);
        }
        player.prepare();
    }

    /** Set play when ready. */
    public void O(boolean play) {
        player.setPlayWhenReady(play);
    }

    /** Get play when ready. */
    public boolean x() {
        return player.getPlayWhenReady();
    }

    /** Stop. */
    public void X() {
        player.stop();
    }

    /** Set the video output; null clears it. */
    public void S(Object surface) {
        if (surface == null) {
            player.clearVideoSurface();
        }
    }

    public void setVideoSurfaceView(SurfaceView view) {
        surfaceView = view;
        player.setVideoSurfaceView(view);
    }

    /** Track selection parameters. */
    public f6.f_2 A() {
        return new f6.f_2();
    }

    public void Q(f6.f_2 parameters) {
    }

    /** The audio focus that stop() already gave up. */
    public static final class Focus {
        public int e(int state, boolean playWhenReady) {
            return 1;
        }
    }
}
