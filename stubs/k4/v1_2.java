// Renamed ExoPlayer type (Player.Listener) of the news video player: a thin adapter over the served ExoPlayer's
// listener. The player's error and state events go on to the app's methods under their renamed names (b, j, H); the
// other renamed callbacks are the app's empty ones, which the served player does not call.
package k4;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/** Player.Listener. */
public interface v1_2 extends Player.Listener {

    @Override
    default void onPlayerError(PlaybackException error) {
        b(new q_2(error));
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        H(error == null ? null : new q_2(error));
    }

    @Override
    default void onPlaybackStateChanged(int state) {
        j(state);
    }

    void b(q_2 error);
    void J(DeviceInfo info);
    void r(TrackGroupArray groups, f6.t_2 selections);
    void F();
    void w();
    void t(int value, boolean enabled);
    void o(f6.x_2 parameters);
    void C(boolean enabled);
    void a(int value);
    void N(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition);
    void A();
    void y(Player.Commands commands);
    void j(int state);
    void R(boolean enabled);
    void e();
    void v(int value);
    void L(VideoSize videoSize);
    void l(boolean enabled);
    void h(int value, boolean enabled);
    void z(q2_2 tracks);
    void P(c5.b_2 cues);
    void x(int value);
    void K(int width, int height);
    void O(MediaItem item, int reason);
    void q(PlaybackParameters parameters);
    void d(boolean enabled);
    void E(int repeatMode, boolean shuffle);
    void s(MediaMetadata metadata);
    void D(List list);
    void H(q_2 error);
    void B(Player.Events events);
}
