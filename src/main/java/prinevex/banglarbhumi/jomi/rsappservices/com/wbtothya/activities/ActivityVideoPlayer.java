/*
 * Plays one video named by the intent's "video_url" extra. onCreate wires the skip and fullscreen
 * buttons to VideoPlayerClickListener modes 0 to 2, creates the controller, attaches it to the
 * surface and a VideoPlayerListener, and gives it the source from buildMediaSource. onPause and
 * onDestroy act on the same controller, which lives for the whole activity.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.VideoPlayerClickListener;
import app.callback.VideoPlayerListener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import k4.f0_2;
import m5.a_2;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Plays the video of a post (extra "video_url": an uploaded file under base URL + "/upload/video/"
 * or a plain URL) with ExoPlayer (through k4.f0_2), +10 s / -10 s and fullscreen buttons;
 * player errors offer retry (VideoPlayerListener, VideoPlayerDialogListener).
 */
public class ActivityVideoPlayer extends AppCompatActivity {

    public String videoUrl;
    public f0_2 controller;
    public View playerView;
    public View loadingView;
    public ImageView fullscreenButton;
    public boolean fullscreen = false;
    public boolean ready = false;

    public a_2 buildMediaSource(Uri uri) {
        // A progressive source reads one media file from start to end. DefaultDataSource.Factory
        // covers both network and local URIs, and the result is wrapped in a_2 for the controller.
        return new a_2(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this)).createMediaSource(MediaItem.fromUri(uri)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbtothya_activity_video_player);
        // The extra must be present: Uri.parse on a null string throws before anything plays.
        videoUrl = getIntent().getStringExtra("video_url");
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.progress_bar);
        fullscreenButton = findViewById(R.id.btn_fullscreen);
        findViewById(R.id.btn_ffwd_10s).setOnClickListener(new VideoPlayerClickListener(this, 0));
        findViewById(R.id.btn_rew_10s).setOnClickListener(new VideoPlayerClickListener(this, 1));
        fullscreenButton.setOnClickListener(new VideoPlayerClickListener(this, 2));

        controller = new f0_2(this);
        // player_view must be a SurfaceView in this layout, or the cast throws ClassCastException.
        controller.setVideoSurfaceView((SurfaceView) playerView);
        // The listener is attached before the source is given on the next line, so it is in place
        // for events from the first load.
        controller.addListener(new VideoPlayerListener(this));
        controller.M(buildMediaSource(Uri.parse(videoUrl)));
        controller.G();
        controller.O(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same call as the last line of onCreate, made here with false.
        controller.O(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the controller when the activity is destroyed; nothing uses it after this.
        controller.release();
    }
}
