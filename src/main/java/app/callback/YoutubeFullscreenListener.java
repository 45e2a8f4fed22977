/*
 * Swaps the inline player for the fullscreen view the player library supplies. On enter, the
 * inline view is hidden and the supplied view is added to the container. On exit, the container is
 * emptied and hidden, and the inline view is shown again. The exitFullscreen function is neither
 * stored nor called here.
 */
package app.callback;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;

/** Fullscreen of ActivityYoutubePlayer (kind 1): the player's fullscreen view goes into full_screen_view_container. */
public final class YoutubeFullscreenListener implements FullscreenListener {

    public final ActivityYoutubePlayer activity;
    public final int kind;

    public YoutubeFullscreenListener(ActivityYoutubePlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
        activity.playerView.setVisibility(View.GONE);
        activity.fullScreenContainer.setVisibility(View.VISIBLE);
        activity.fullScreenContainer.addView(fullscreenView);
    }

    @Override
    public void onExitFullscreen() {
        // Removing all children means the next enter adds its view to an empty container rather
        // than stacking a second one.
        activity.fullScreenContainer.removeAllViews();
        activity.fullScreenContainer.setVisibility(View.GONE);
        activity.playerView.setVisibility(View.VISIBLE);
    }
}
