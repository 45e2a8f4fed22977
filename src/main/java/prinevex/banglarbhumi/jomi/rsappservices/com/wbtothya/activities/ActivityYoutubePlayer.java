/*
 * Plays one YouTube video, named by the "video_id" extra, full screen with black system bars,
 * using the android-youtube-player view initialized by hand with fixed embed options. The view
 * gets a YoutubeControlsListener and a YoutubeFullscreenListener and observes this activity's
 * lifecycle. The playerBridge field starts null and is used only once assigned, so pause and
 * resume reach the player only after it exists. onPause pauses playback and marks paused. onResume
 * plays again and, while resumeOnStart is true, schedules a DeferredStep one second later.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.callback.DeferredStep;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.YoutubeControlsListener;
import app.callback.YoutubeFullscreenListener;

import utils.AppUtils;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class ActivityYoutubePlayer extends AppCompatActivity {

    public String videoId;
    public RelativeLayout customControls;
    public YouTubePlayerView playerView;
    public YouTubePlayer playerBridge;
    public ImageView fullscreenButton;
    public View panelView;
    public FrameLayout fullScreenContainer;
    public ProgressBar progressBar;
    /**
     * Set true in onPause; nothing in this class clears it.
     */
    public boolean paused = false;
    /**
     * Starts true. While true, each onResume with a non-null player also posts DeferredStep(this,
     * 10) after 1000 ms.
     */
    public boolean resumeOnStart = true;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wbtothya_activity_youtube);

        // On API 26 (O) and above both bars turn black, and a zero system-UI visibility clears any
        // light-bar or hide flags left on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }

        videoId = getIntent().getStringExtra("video_id");
        RelativeLayout samplePlayerLayout = findViewById(R.id.parent_view);

        playerView = findViewById(R.id.youtube_player_view);
        YouTubePlayerSeekBar seekBar = findViewById(R.id.youtube_player_seekbar);
        final ImageButton playPauseButton = findViewById(R.id.btn_play_pause);
        final ImageButton fastRewindButton = findViewById(R.id.btn_rew_10s);
        final ImageButton fastForwardButton = findViewById(R.id.btn_ffwd_10s);
        fullscreenButton = findViewById(R.id.btn_fullscreen);
        customControls = findViewById(R.id.custom_controls_container);
        panelView = findViewById(R.id.panel_view);
        fullScreenContainer = findViewById(R.id.full_screen_view_container);
        progressBar = findViewById(R.id.progress_bar);

        // This must come before initialize: the check below throws IllegalStateException while
        // automatic initialization is on.
        playerView.setEnableAutomaticInitialization(false);

        YoutubeControlsListener listener = new YoutubeControlsListener(this, 2);

        // YouTube embed player parameters: controls, fs, rel, iv_load_policy, cc_load_policy.
        IFramePlayerOptions.Builder options = new IFramePlayerOptions.Builder();
        // Values: native controls on (1), full-screen button on (1), rel 0, video annotations
        // hidden (iv_load_policy 3), captions not forced on (cc_load_policy 0).
        options.controls(1);
        options.fullscreen(1);
        options.rel(0);
        options.ivLoadPolicy(3);
        options.ccLoadPolicy(0);
        IFramePlayerOptions playerOptions = options.build();

        playerView.addFullscreenListener(new YoutubeFullscreenListener(this, 1));
        // manual initialization is only allowed when automatic initialization is off
        if (playerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        playerView.initialize(listener, true, playerOptions);

        // Observing the lifecycle lets the view follow this activity's start, stop and destroy
        // events without extra calls here.
        getLifecycle().addObserver(playerView);

        // default
        customControls.setVisibility(View.GONE);
        panelView.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // playerBridge is null until assigned, so a pause before then only sets the flag.
        if (playerBridge != null) {
            playerBridge.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (playerBridge != null) {
            playerBridge.play();
            // Returning from the background with resumeOnStart true plays at once and runs the
            // deferred step 1000 ms later. With resumeOnStart false, only play runs.
            if (resumeOnStart) AppUtils.postDelayed(new DeferredStep(this, 10), 1000);
        }
    }
}
