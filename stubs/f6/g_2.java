// Compile-only shell of an ExoPlayer internal; nothing in the app reaches it:
// it only has to exist, with the members called, for the news video player classes (app/callback/VideoPlayer*,
// app/dialog track/speed settings, app/callback/DialogClickListener default branch).
package f6;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Set;

/** TrackSelectionParameters.Builder. */
public class g_2 {
    public v_2 x;
    public final SparseArray M = new SparseArray();
    public final SparseBooleanArray N = new SparseBooleanArray();

    public g_2(f_2 parameters) {
    }

    public void e(Set disabled) {
    }

    public f_2 c() {
        return new f_2(this);
    }

    public void g(int renderer, Object groups, h_2 override) {
    }
}
