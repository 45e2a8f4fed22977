// Stand-in for the android-youtube-player custom-ui YouTubePlayerSeekBar (the custom-ui artifact is not
// served; the core library is on the class path): a SeekBar that follows the player's time and duration
// when added as a player listener, and reports the user's seeks to its listener.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/**
 * Holds only the SeekBar, without the current-time and duration text labels that the library's
 * seek bar shows beside it.
 */
public class YouTubePlayerSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, YouTubePlayerListener {
    private final SeekBar seekBar;
    private YouTubePlayerSeekBarListener youtubePlayerSeekBarListener;
    private boolean seeking;

    public YouTubePlayerSeekBar(Context context) {
        this(context, null);
    }

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setYoutubePlayerSeekBarListener(YouTubePlayerSeekBarListener listener) {
        this.youtubePlayerSeekBarListener = listener;
    }

    /**
     * Does nothing while the user drags, where the library writes the dragged position into its
     * current-time label.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        seeking = false;
        if (youtubePlayerSeekBarListener != null) youtubePlayerSeekBarListener.seekTo(bar.getProgress());
    }

    @Override
    public void onCurrentSecond(YouTubePlayer player, float second) {
        if (!seeking) seekBar.setProgress((int) second);
    }

    @Override
    public void onVideoDuration(YouTubePlayer player, float duration) {
        seekBar.setMax((int) duration);
    }

    @Override
    public void onVideoLoadedFraction(YouTubePlayer player, float fraction) {
        seekBar.setSecondaryProgress((int) (fraction * seekBar.getMax()));
    }

    @Override
    public void onReady(YouTubePlayer player) {
    }

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
    }

    @Override
    public void onPlaybackQualityChange(YouTubePlayer player, PlayerConstants.PlaybackQuality quality) {
    }

    @Override
    public void onPlaybackRateChange(YouTubePlayer player, PlayerConstants.PlaybackRate rate) {
    }

    @Override
    public void onError(YouTubePlayer player, PlayerConstants.PlayerError error) {
    }

    @Override
    public void onVideoId(YouTubePlayer player, String videoId) {
    }

    @Override
    public void onApiChange(YouTubePlayer player) {
    }
}
