/*
 * Click handler for ActivityVideoPlayer's buttons, chosen by mode. Modes 0 and 1 shift the value
 * read from the controller's t() by 10000 forward or back and pass it with r() to K. Any other
 * mode toggles fullscreen. The toggle reads and flips player.fullscreen, so that field must match
 * what is on screen. Each branch updates the button icon, system UI flags, action bar, orientation
 * and player layout together.
 */
package app.callback;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import k4.f0_2;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;

public final class VideoPlayerClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityVideoPlayer player;

    public VideoPlayerClickListener(ActivityVideoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                f0_2 controller = player.controller;
                // The sum is not bounded here; any limit at the far end is left to K.
                long position = controller.t() + 10000L;
                controller.K(controller.r(), position);
            }
            case 1 -> {
                f0_2 controller = player.controller;
                // The result can go below zero; for example, a t() value of 4000 gives -6000,
                // which is passed on unchanged.
                long position = controller.t() - 10000L;
                controller.K(controller.r(), position);
            }
            default -> {
                // The flag, not the current orientation, decides the direction, so a rotation made
                // outside this handler does not update it.
                if (player.fullscreen) {
                    player.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(player, R.drawable.ic_exo_fullscreen_open));
                    // Clearing the flags brings back the status and navigation bars hidden by the
                    // other branch.
                    player.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (player.getSupportActionBar() != null) {
                        player.getSupportActionBar().show();
                    }
                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) player.playerView.getLayoutParams();
                    // Both branches set MATCH_PARENT for width and height, so the view fills its
                    // parent in either state and only the orientation and chrome differ.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    player.playerView.setLayoutParams(params);
                    player.fullscreen = false;
                } else {
                    player.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(player, R.drawable.ic_exo_fullscreen_close));
                    // Sticky immersive mode keeps the bars hidden; a swipe shows them only for a
                    // moment.
                    player.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    if (player.getSupportActionBar() != null) {
                        player.getSupportActionBar().hide();
                    }

                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) player.playerView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    player.playerView.setLayoutParams(params);
                    // The flag is flipped last, so the next click takes the opposite branch.
                    player.fullscreen = true;
                }
            }
        }
    }
}
