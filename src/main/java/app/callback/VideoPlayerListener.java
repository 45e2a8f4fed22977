/*
 * Implements the player callback interface v1_2 for ActivityVideoPlayer and reacts to only three
 * of its methods, leaving the rest empty. b receives an error, runs a fixed sequence of calls on
 * the controller, then shows a dialog whose Retry and No buttons go to VideoPlayerDialogListener
 * modes 0 and 1. j hides the loading view and marks the screen ready when the state equals 3. H
 * only logs.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.video.VideoSize;

import k4.f0_2;
import k4.q2_2;
import k4.v1_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;

public final class VideoPlayerListener implements v1_2 {

    public final ActivityVideoPlayer player;

    public VideoPlayerListener(ActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void b(k4.q_2 error) {
        // These controller calls finish before the dialog appears, so by the time the user picks
        // Retry the controller has been through X, S(null) and the b0 reset, and retry supplies a
        // fresh source.
        f0_2 controller = player.controller;
        controller.X();
        controller.X();
        boolean playing = controller.x();
        // The boolean read from x() just before is passed on unchanged as the second argument.
        controller.y.e(1, playing);
        controller.S(null);
        controller.b0 = f9.h1_2.e;
       MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(player, 0);
        adb.setIcon(android.R.drawable.ic_dialog_alert);
        adb.setTitle(player.getString(R.string.whops));
        // With cancel off, back presses do nothing, so the user must choose Retry or No and the
        // screen cannot be left stuck behind a dismissed dialog.
        adb.setCancelable(false);
        adb.setMessage(player.getString(R.string.msg_failed_stream));
        // Mode 0 retries the stream; mode 1, on the negative button, finishes the activity.
        adb.setPositiveButton(player.getString(R.string.btn_retry), new VideoPlayerDialogListener(player, 0));
        adb.setNegativeButton(player.getString(R.string.dialog_no), new VideoPlayerDialogListener(player, 1));
        adb.show();
        // The log is written after the dialog is shown and carries the same error object.
        Log.d("ActivityStreamPlayer", "onPlayerError " + error);
    }

    /**
     * The interface requires every method; this screen ignores all events except b, j and H, so
     * the remaining bodies stay empty.
     */
    @Override
    public void J(DeviceInfo info) {
    }

    @Override
    public void r(TrackGroupArray groups, f6.t_2 selections) {
    }

    @Override
    public void F() {
    }

    @Override
    public void w() {
    }

    @Override
    public void t(int value, boolean enabled) {
    }

    @Override
    public void o(f6.x_2 parameters) {
    }

    @Override
    public void C(boolean enabled) {
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void N(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    @Override
    public void A() {
    }

    @Override
    public void y(Player.Commands commands) {
    }

    @Override
    public void j(int state) {
        // 3: the player is ready to play
        if (state == 3) {
            // Any state other than 3 leaves the loading view as it is, so it stays visible until
            // the first time playback is ready.
            player.loadingView.setVisibility(View.GONE);
            // This listener only ever sets the flag to true.
            player.ready = true;
        }
    }

    @Override
    public void R(boolean enabled) {
    }

    @Override
    public void e() {
    }

    @Override
    public void v(int value) {
    }

    @Override
    public void L(VideoSize videoSize) {
    }

    @Override
    public void l(boolean enabled) {
    }

    @Override
    public void h(int value, boolean enabled) {
    }

    @Override
    public void z(q2_2 tracks) {
    }

    @Override
    public void P(c5.b_2 cues) {
    }

    @Override
    public void x(int value) {
    }

    @Override
    public void K(int width, int height) {
    }

    @Override
    public void O(MediaItem item, int reason) {
    }

    @Override
    public void q(PlaybackParameters parameters) {
    }

    @Override
    public void d(boolean enabled) {
    }

    @Override
    public void E(int repeatMode, boolean shuffle) {
    }

    @Override
    public void s(MediaMetadata metadata) {
    }

    @Override
    public void D(List list) {
    }

    @Override
    public void H(k4.q_2 error) {
        // Unlike b, this one only logs, so a change in error state never opens the retry dialog by
        // itself.
        Log.d("ActivityStreamPlayer", "onPlayerErrorChanged " + error);
    }

    @Override
    public void B(Player.Events events) {
    }

}
