/*
 * Records the player's latest second, video id, state and one error value in public fields that
 * other code can read.
 */
package app.media

import overlay.AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class YouTubeStateListener() : AbstractPlayerListener() {
    var isReady: Boolean = false
    var isPlaying: Boolean = false
    var quality: PlayerError? = null
    var videoId: String? = null
    var currentSecond: Float = 0.0f

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        this.currentSecond = second
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerError) {
        // Only HTML_5_PLAYER is stored. Any other value leaves quality as it was.
        if (playbackQuality === PlayerError.HTML_5_PLAYER) {
            quality = playbackQuality
        }
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // Ordinal 3 sets isPlaying to true, and ordinals 2 and 4 fall through to set it false. Any
        // other ordinal returns early and leaves isPlaying unchanged.
        when (state.ordinal) {
            2 -> {
            }
            3 -> {
                isPlaying = true
                return
            }
            4 -> {
            }
            else -> {
                return
            }
        }
        isPlaying = false
    }
}
