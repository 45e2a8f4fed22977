/*
 * Drives the custom playback controls of a YouTube player screen from the player's events. onReady
 * stores the player on the screen, loads the video from second 0 and wires the buttons.
 * onCurrentSecond and onStateChange keep second and playing up to date. The button lambdas read
 * those fields at click time, so skip and toggle act on the latest position and state.
 */
package app.callback;

import android.view.View;
import android.widget.ImageButton;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;

/**
 * Player listener of ActivityYoutubePlayer (kind 2): once ready the video of the screen is loaded,
 * the spinner hidden and the custom controls wired (play / pause, -10 s / +10 s, seek bar).
 */
public final class YoutubeControlsListener extends AbstractYouTubePlayerListener {

    public final ActivityYoutubePlayer activity;
    public final int kind;
    /**
     * The last reported playback position in seconds. It stays 0 until the first onCurrentSecond
     * call.
     */
    public float second;
    /**
     * True while PLAYING or BUFFERING, so a tap during buffering calls pause().
     */
    public boolean playing;

    public YoutubeControlsListener(ActivityYoutubePlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer player) {
        ActivityYoutubePlayer activity = this.activity;
        activity.playerBridge = player;
        player.loadVideo(activity.videoId, 0f);
        activity.progressBar.setVisibility(View.GONE);
        activity.customControls.setVisibility(View.VISIBLE);
        YouTubePlayerSeekBar seekBar = activity.findViewById(R.id.youtube_player_seekbar);
        player.addListener(seekBar);
        // The seek bar is added as a player listener so it follows the progress, and a user drag
        // on it calls seekTo.
        seekBar.setYoutubePlayerSeekBarListener(player::seekTo);
        ImageButton playPause = activity.findViewById(R.id.btn_play_pause);
        playPause.setOnClickListener(v -> {
            if (playing) {
                player.pause();
            } else {
                player.play();
            }
        });
        // Rewind clamps at zero: at 6.5 s it seeks to max(0, -3.5) = 0. Forward adds 10 s with no
        // upper limit.
        activity.findViewById(R.id.btn_rew_10s).setOnClickListener(v -> player.seekTo(Math.max(0f, second - 10f)));
        activity.findViewById(R.id.btn_ffwd_10s).setOnClickListener(v -> player.seekTo(second + 10f));
    }

    @Override
    public void onCurrentSecond(YouTubePlayer player, float second) {
        this.second = second;
    }

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
        playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
        ImageButton playPause = activity.findViewById(R.id.btn_play_pause);
        // The icon follows the state: pause while playing or buffering, play otherwise.
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
