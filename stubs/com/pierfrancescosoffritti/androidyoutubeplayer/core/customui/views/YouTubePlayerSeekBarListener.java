// Stand-in for the android-youtube-player custom-ui seek bar listener (the custom-ui artifact is not
// served; the core library is on the class path).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

public interface YouTubePlayerSeekBarListener {
    void seekTo(float time);
}
