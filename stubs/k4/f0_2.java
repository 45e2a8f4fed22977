// Stand-in for ExoPlayer's player implementation (ExoPlayer is not served here): it plays nothing. Once
// prepared it tells its listeners that the stream cannot be played (onPlayerError), as a player without a
// decoder would; seeking only moves its position.
package k4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** ExoPlayer. */
public class f0_2 implements x1_2 {

    private final List<v1_2> listeners = new ArrayList<>();
    private long position;
    private boolean playWhenReady;
    private Object source;

    /** Audio focus manager. */
    public final Focus y = new Focus();
    /** Surface size. */
    public f9.h1_2 b0;

    public f0_2(Context context) {
    }

    public void addListener(v1_2 listener) {
        listeners.add(listener);
    }

    public void release() {
        listeners.clear();
    }

    /** Current position, ms. */
    public long t() {
        return position;
    }

    /** Current window index. */
    public int r() {
        return 0;
    }

    /** Seek. */
    public void K(int windowIndex, long positionMs) {
        position = Math.max(0, positionMs);
    }

    /** Set media source. */
    public void M(m5.a_2 mediaSource) {
        source = mediaSource;
    }

    /** Prepare: nothing can be decoded here, so the listeners get a playback error. */
    public void G() {
        if (source == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (v1_2 listener : new ArrayList<>(listeners)) {
                listener.b(new q_2("No player available for this stream"));
            }
        });
    }

    /** Set play when ready. */
    public void O(boolean play) {
        playWhenReady = play;
    }

    /** Get play when ready. */
    public boolean x() {
        return playWhenReady;
    }

    /** Stop. */
    public void X() {
        playWhenReady = false;
    }

    /** Set video surface. */
    public void S(Object surface) {
    }

    /** Track selection parameters. */
    public f6.f_2 A() {
        return new f6.f_2();
    }

    public void Q(f6.f_2 parameters) {
    }

    public static final class Focus {
        public int e(int state, boolean playWhenReady) {
            return 1;
        }
    }
}
