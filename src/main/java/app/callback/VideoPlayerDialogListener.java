/*
 * Handles the two buttons of the stream-error dialog built in VideoPlayerListener: mode 0 builds a
 * new media source from player.videoUrl and hands it to the controller through M, G and O(true) in
 * that order, and any other mode closes the activity.
 */
package app.callback;

import android.content.DialogInterface;
import android.net.Uri;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;

public final class VideoPlayerDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ActivityVideoPlayer player;

    public VideoPlayerDialogListener(ActivityVideoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0 -> {
                // The source is rebuilt from the stored URL on every retry instead of reusing the
                // one that failed.
                m5.a_2 mediaSource = player.buildMediaSource(Uri.parse(player.videoUrl));
                player.controller.M(mediaSource);
                player.controller.G();
                player.controller.O(true);
            }
            default -> player.finish();
        }
    }
}
