/*
 * Builds the app's main screen: a themed toolbar and header, a ViewPager of feed tabs driven by a
 * bottom navigation menu, and a slide-up exit dialog with its own native ad. onCreate also starts
 * the ad setup through AdManager (consent, app open, banner, interstitial), opens a post or link
 * carried by a notification intent, checks for app updates and counts launches toward an in-app
 * review request. Two AppPreferences objects are shared across the class: adPrefs for ad switches,
 * and prefs for theme, login and menu settings. Back returns to the first tab and then opens the
 * exit dialog. Clicks and deferred steps go through callback objects built from this activity and
 * an int code.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import app.ads.NewsInterstitialAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.callback.DeferredStep;
import app.consent.d_2;
import app.consent.s0_2;
import app.ui.ObjectPair;

import app.callback.ActivityCallbacks;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import api.NewsApi;

import java.util.concurrent.Executor;

import app.callback.MainActivityCallbacks;
import app.callback.MainMenuClick;
import app.callback.NoopClickListener;
import app.callback.ApiResponseCallback;

import utils.AppUtils;

import o0.t1_2;

import adunits.AppOpenAdLoader;
import adunits.NativeAdLoader;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.AppBarLayoutBehavior;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.RtlViewPager;

import admanager.AdManager;

import app.models.User;

import com.google.android.material.snackbar.Snackbar;

import navigation.NavigationItemListener;
import navigation.PageChangeListener;

import app.feed.TabPagerAdapter;

import app.main.TaskContinuationCallback;

import app.actions.DialogNoopListener;
import app.settings.ProfileState;

public class MainActivity extends AppCompatActivity implements DefaultLifecycleObserver {

    /** Request code of the in-app update flow, handled in onActivityResult. */
    public static final int REQUEST_CODE = 124;

    public TextView titleText;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public BottomNavigationView bottomNavigation;
    public ImageView profileImage;
    public RelativeLayout profileButton;
    public ImageView settingsButton;

    public ImageButton searchButton;
    public ViewPager viewPager;
    public LinearLayout panelOverlay;
    public LinearLayout panelDialog;
    public View exitDialogLayer;
    /**
     * Built from this activity. The pager setup reads its first slot as an AppCompatActivity and
     * its second as AppPreferences, so both must hold those types.
     */
    public ObjectPair pagerController;
    public AppUpdateManager updateManager;
    /**
     * prefs drives theme, login, profile and menu choices; adPrefs holds per-placement ad switches
     * such as banner_home and native_ad_exit_dialog.
     */
    public AppPreferences prefs;
    public AppPreferences adPrefs;
    public AdManager adManager;
    /**
     * Created in onCreate with an ActivityCallbacks; its callback is cleared in onDestroy.
     */
    public NewsInterstitialAd bannerAds;
    public ImageView avatarImage;
    public User session;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_main);
        // FLAG_SECURE makes the system treat the window as secure, which blocks screenshots and
        // display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        AppUtils.setupWindow(this);

        // The header layout is chosen here and inflated in place of the stub. A stub can inflate
        // only once, so this belongs in onCreate alone.
        ViewStub stub = findViewById(R.id.header_view);
        stub.setLayoutResource(R.layout.wbtothya_include_appbar_main_default);
        stub.inflate();

        // shared pref
        adPrefs = new AppPreferences(this, 0);
        prefs = new AppPreferences(this, 1);

        pagerController = new ObjectPair(this);

        // initAds runs before any ad setting is read from adManager.adsPref below.
        adManager = new AdManager(this);
        adManager.initAds();

        // consent request when AdMob or Ad Manager is the main ad network
        if (adManager.adsPref.getAdStatus().equals("1")
                && (adManager.adsPref.getAdType().equals("admob")
                || adManager.adsPref.getAdType().equals("google_ad_manager"))) {
            // The consent object is stored in the pair's first slot before the request is queued
            // on the requester's executor. The second slot must be an Activity, as both casts
            // require. DeferredStep(consent, 12) runs on success and DialogNoopListener(16) on
            // failure.
            ObjectPair consent = adManager.consent;
            d9.b_2 paramsBuilder = new d9.b_2();
            d9.b_2 params = new d9.b_2(paramsBuilder);
            s0_2 consentInformation = (s0_2) d_2.a((Activity) consent.second).h.zzb();
            consent.first = consentInformation;
            Activity activity = (Activity) consent.second;
            DeferredStep successListener = new DeferredStep(consent, 12);
            DialogNoopListener failureListener = new DialogNoopListener(16);
            synchronized (consentInformation.d) {
                consentInformation.e = true;
            }
            i2.k_2 requester = consentInformation.b;
            ((Executor) requester.d).execute(new t1_2(requester, activity, params, successListener, failureListener));
            Log.d("GDPR", "AdMob GDPR is selected");
        }

        // app open ad
        if (adPrefs.preferences.getBoolean("app_open_ad_on_resume", true)) {
            AppOpenAdLoader appOpenAd = new AppOpenAdLoader(adManager.activity);
            appOpenAd.adStatus = adManager.adsPref.getAdStatus();
            appOpenAd.adNetwork = adManager.adsPref.getAdType();
            appOpenAd.backupAdNetwork = adManager.adsPref.getBackupAds();
            appOpenAd.adMobAppOpenId = adManager.adsPref.preferences.getString("admob_app_open_ad_unit_id", "0");
            appOpenAd.adManagerAppOpenId = adManager.adsPref.preferences.getString("ad_manager_app_open_ad_unit_id", "0");
            adManager.adsPref.preferences.getString("applovin_app_open_ad_unit_id", "0");
            adManager.adsPref.preferences.getString("wortise_app_open_id", "0");
            appOpenAd.load();
            adManager.appOpenAd = appOpenAd;
        }

        // Both placements default to on, and the interstitial interval defaults to 3 when unset.
        adManager.loadBannerAd(adPrefs.preferences.getBoolean("banner_home", true));

        adManager.loadInterstitialAd(
                adPrefs.preferences.getInt("interstitial_ad_interval", 3),
                adPrefs.preferences.getBoolean("interstitial_post_list", true));

        // The app open ad step (onStart below) follows this screen's lifecycle.
        getLifecycle().addObserver(this);

        bannerAds = new NewsInterstitialAd(this);
        bannerAds.callback = new ActivityCallbacks(this, 27);

        final AppBarLayout tabAppBarLayout = findViewById(R.id.tab_appbar_layout);

        // app bar layout
        CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) tabAppBarLayout.getLayoutParams());
        // The cast assumes the tab app bar's layout params are CoordinatorLayout's. Any other type throws
        // ClassCastException.
        params.setBehavior(new AppBarLayoutBehavior());

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        titleText = findViewById(R.id.title_toolbar);
        profileImage = findViewById(R.id.img_profile);

        avatarImage = findViewById(R.id.img_avatar);

        profileButton = findViewById(R.id.btn_profile);
        settingsButton = findViewById(R.id.btn_settings);

        final CardView lytSearchBar = findViewById(R.id.lyt_search_bar);
        final LinearLayout parentSearchBar = findViewById(R.id.search_bar);
        searchButton = findViewById(R.id.btn_search);
        toolbar = findViewById(R.id.toolbar);
        bottomNavigation = findViewById(R.id.navigation);

        viewPager = findViewById(R.id.viewpager);
        RtlViewPager rtlViewPager = findViewById(R.id.viewpager_rtl);

        exitDialogLayer = findViewById(R.id.lyt_dialog_exit);
        panelOverlay = findViewById(R.id.lyt_panel_view);
        panelDialog = findViewById(R.id.lyt_panel_dialog);

        boolean isDark = prefs.getTheme();
        if (isDark) {
            panelOverlay.setBackgroundColor(getResources().getColor(R.color.color_dialog_background_dark_overlay));
            panelDialog.setBackgroundResource(R.drawable.bg_rounded_dark);
        } else {
            panelOverlay.setBackgroundColor(getResources().getColor(R.color.color_dialog_background_light));
            panelDialog.setBackgroundResource(R.drawable.bg_rounded_default);
        }
        // Setting a click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        panelOverlay.setOnClickListener(new NoopClickListener());

        // exit dialog ad
        final LinearLayout exitNativeAdView = findViewById(R.id.native_ad_view);
        // The style is applied to the container whether or not the exit native ad is enabled; it
        // defaults to "large".
        String adStyle = adPrefs.preferences.getString("native_ad_style_exit_dialog", "large");
        AppUtils.setNativeAdStyle(this, exitNativeAdView, adStyle);

        if (adPrefs.preferences.getBoolean("native_ad_exit_dialog", true)) {
            // Assumes adManager.nativeAd is a NativeAdLoader; the cast throws otherwise. The same
            // style key is read again so the loader and its container agree.
            NativeAdLoader nativeAd = (NativeAdLoader) adManager.nativeAd;
            nativeAd.adStatus = adManager.adsPref.getAdStatus();
            nativeAd.adNetwork = adManager.adsPref.getAdType();
            nativeAd.backupAdNetwork = adManager.adsPref.getBackupAds();
            nativeAd.adMobNativeId = adManager.adsPref.preferences.getString("admob_native_unit_id", "0");
            nativeAd.adManagerNativeId = adManager.adsPref.preferences.getString("ad_manager_native_unit_id", "0");
            nativeAd.fanNativeId = adManager.adsPref.preferences.getString("fan_native_unit_id", "0");
            adManager.adsPref.preferences.getString("applovin_native_ad_manual_unit_id", "0");
            adManager.adsPref.preferences.getString("wortise_native_id", "0");
            nativeAd.placementStatus = 1;
            nativeAd.darkTheme = adManager.sharedPref.getTheme();
            nativeAd.legacyGdpr = false;
            nativeAd.lightBackground = R.color.color_light_native_ad_background;
            nativeAd.darkBackground = R.color.color_dark_native_ad_background;
            nativeAd.nativeAdStyle = adManager.adsPref.preferences.getString("native_ad_style_exit_dialog", "large");
            nativeAd.load();
        }

        final Button cancel = findViewById(R.id.btn_cancel);
        final Button exit = findViewById(R.id.btn_exit);
        final Button joinTg = findViewById(R.id.btn_jointg);
        final FloatingActionButton rateExit = findViewById(R.id.btn_rate);
        final FloatingActionButton shareExit = findViewById(R.id.btn_share);

        // Each MainMenuClick int selects its action: 3 cancel, 4 exit, 5 join, 7 rate and 6 share.
        // Search, profile and settings use 0, 1 and 2 below.
        cancel.setOnClickListener(new MainMenuClick(this, 3));
        exit.setOnClickListener(new MainMenuClick(this, 4));
        joinTg.setOnClickListener(new MainMenuClick(this, 5));
        rateExit.setOnClickListener(new MainMenuClick(this, 7));
        shareExit.setOnClickListener(new MainMenuClick(this, 6));

        // bottom navigation
        bottomNavigation.getMenu().clear();
        if (prefs.preferences.getString("video_menu", "yes").equals("yes")) {
            bottomNavigation.inflateMenu(R.menu.wbtothya_menu_navigation_default);
        } else {
            bottomNavigation.inflateMenu(R.menu.wbtothya_menu_navigation_default_no_video);
        }
        bottomNavigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        if (prefs.getTheme()) {
            bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dark_bottom_navigation));
        } else {
            bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_bottom_navigation));
        }

        // view pager tabs, with or without the video tab
        if (((AppPreferences) pagerController.second).preferences.getString("video_menu", "yes").equals("yes")) {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) pagerController.first).getSupportFragmentManager(), 0));
            // Keeps up to four pages on each side of the current one alive instead of recreating
            // them.
            viewPager.setOffscreenPageLimit(4);
            bottomNavigation.setOnItemSelectedListener(new NavigationItemListener(viewPager, 1));
            viewPager.addOnPageChangeListener(new PageChangeListener(pagerController, bottomNavigation, viewPager, titleText, 0));
        } else {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) pagerController.first).getSupportFragmentManager(), 1));
            viewPager.setOffscreenPageLimit(3);
            bottomNavigation.setOnItemSelectedListener(new NavigationItemListener(viewPager, 0));
            viewPager.addOnPageChangeListener(new PageChangeListener(pagerController, bottomNavigation, viewPager, titleText, 1));
        }

        // post url data to open details with notification
        Intent intent = getIntent();
        // Only intents carrying "unique_id" are treated as notification opens; post_id and link
        // are each optional.
        if (intent.hasExtra("unique_id")) {
            long id = intent.getLongExtra("post_id", 0);
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("link");

            // post_id defaults to 0, so a missing or zero id opens no details screen.
            if (id > 0) {
                Intent i = new Intent(MainActivity.this, ActivityNotificationDetails.class);
                i.putExtra("id", id);
                startActivity(i);
            }

            // A link containing "play.google.com" goes out as ACTION_VIEW for the system to
            // handle; any other link opens in ActivityWebView with the title. When both an id and
            // a link are present, two screens start, and the web one, started last, is on top.
            if (url != null && !url.equals("")) {
                Intent i;
                if (url.contains("play.google.com")) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    i = new Intent(MainActivity.this, ActivityWebView.class);
                    i.putExtra("title", title);
                    i.putExtra("url", url);
                }
                startActivity(i);
            }
        }

        // Dark mode also recolors the bottom bar; the light branch keeps the color set above.
        boolean dark = prefs.getTheme();
        if (dark) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_toolbar));
            bottomNavigation.setBackgroundColor(getResources().getColor(R.color.color_dark_bottom_navigation));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_light_primary));
        }

        // search bar
        searchButton.setOnClickListener(new MainMenuClick(this, 0));
        profileButton.setOnClickListener(new MainMenuClick(this, 1));
        settingsButton.setOnClickListener(new MainMenuClick(this, 2));

        // login feature
        if (prefs.getLoginFeature().equals("yes")) {
            profileButton.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.GONE);
        } else {
            profileButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.VISIBLE);
        }
        updateProfileImage();

        // update
        updateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
        MainActivityCallbacks updateCallback = new MainActivityCallbacks(this, 1);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        updateInfoTask.addOnSuccessListener(mainExecutor, updateCallback);

        // Counts launches. Stored values 0, 1, 2 and 3 are each raised by one, so launches one to
        // four only increment. From the fifth launch on, with the value at 4, the review flow is
        // requested on every onCreate, since nothing here changes the value further.
        int count = Integer.valueOf(prefs.preferences.getInt("in_app_review_token", 0));
        if (!(count > 3)) {
            // add token count
            SharedPreferences.Editor editor = prefs.editor;
            editor.putInt("in_app_review_token", Integer.valueOf(prefs.preferences.getInt("in_app_review_token", 0)) + 1);
            editor.apply();
        } else {
            Context applicationContext = getApplicationContext();
            // Falls back to the activity itself if the application context is null.
            Context context = applicationContext == null ? this : applicationContext;

            ReviewManager manager = ReviewManagerFactory.create(context);
            Task inAppReviewTask = manager.requestReviewFlow();
            // On completion, TaskContinuationCallback receives this activity, code 26 and the
            // manager. Failures go to DialogNoopListener(12) on the main thread.
            inAppReviewTask.addOnCompleteListener(new TaskContinuationCallback(this, 26, manager));

            // Set the listener.
            inAppReviewTask.addOnFailureListener(mainExecutor, new DialogNoopListener(12));
        }
        // Logs the stored count after any increment above.
        Log.d("MainActivity", "in app review token : " + Integer.valueOf(prefs.preferences.getInt("in_app_review_token", 0)));

        // An offline launch jumps to a fixed tab: index 3 with the video menu, 2 without.
        if (!AppUtils.isConnected(this)) {
            if (prefs.preferences.getString("video_menu", "yes").equals("yes")) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is read here but not reset. While it stays true, each resume reloads the
        // profile image and posts DialogNoopListener(11) after 100 ms.
        if (ProfileState.profileChanged) {
            AppUtils.postDelayed(new DialogNoopListener(11), 100);
            updateProfileImage();
        }
        // banner_home decides whether the banner resumes, the same switch used when it was loaded.
        adManager.resumeBannerAd(adPrefs.preferences.getBoolean("banner_home", true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is destroyed first, then the callback set on bannerAds in onCreate is
        // cleared.
        releaseAds();
        if (bannerAds != null) bannerAds.clearCallback();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wbtothya_main, menu);
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Any tab but the first returns to tab 0; on tab 0 the exit dialog opens. super is never
        // called, so back alone never finishes this activity, and a second back while the dialog
        // is up does nothing.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            // exit dialog
            if (exitDialogLayer.getVisibility() != View.VISIBLE) toggleExitDialog(true);
        }
    }

    /**
     * Showing makes the layer visible, slides the panel up and recolors the system bars for the
     * dialog. Hiding only slides the panel down, then runs MainActivityCallbacks(this, 2) after
     * 300 ms, the same length as the slide animation.
     */
    public final void toggleExitDialog(final boolean show) {
        if (show) {
            exitDialogLayer.setVisibility(View.VISIBLE);
            slideUp(panelDialog);

            boolean dark = prefs.getTheme();
            if (dark) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_dialog_navigation_bar_dark));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_dialog_status_bar_dark));
            } else {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_dialog_navigation_bar_light));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_dialog_status_bar_light));
            }
        } else {
            slideDown(panelDialog);
            AppUtils.postDelayed(new MainActivityCallbacks(this, 2), 300);
        }
    }

    /**
     * Of the observer methods, only onStart does any work.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // onStart fires on every start, including a return from the background, so this deferred
        // step runs 100 ms after each one.
        AppUtils.postDelayed(new MainActivityCallbacks(this, 0), 100);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    public final void releaseAds() {
        adManager.destroyBannerAd();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 124 equals REQUEST_CODE. RESULT_CANCELED and RESULT_OK each show their own message. Any
        // other result shows the failure message and queries update info again, reaching the same
        // callback as onCreate.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                String message = getString(R.string.msg_cancel_update);
                Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                String message = getString(R.string.msg_success_update);
                Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
            } else {
                String message = getString(R.string.msg_failed_update);
                Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();

                Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
                MainActivityCallbacks updateCallback = new MainActivityCallbacks(this, 1);
                Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                updateInfoTask.addOnSuccessListener(mainExecutor, updateCallback);
            }
        }
    }

    // animation
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // The panel starts one main_content height below and moves into place over 300 ms;
        // fillAfter keeps the end position. If main_content has not been laid out, its height is 0
        // and no movement shows.
        final Animation animation = new TranslateAnimation(0, 0, findViewById(R.id.main_content).getHeight(), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // animation
    public void slideDown(View view) {
        // The reverse of slideUp: the view moves down by the content height and, with fillAfter,
        // stays there while still VISIBLE.
        int mainContentHeight = findViewById(R.id.main_content).getHeight();

        Animation animation = new TranslateAnimation(0, 0, 0, mainContentHeight);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // profile image load
    public final void updateProfileImage() {
        // When logged in, fetches the user from the stored base URL and id and leaves the images
        // to ApiResponseCallback(this, 2) when the call returns. When logged out, shows the
        // default account icon tinted for the theme and hides the avatar.
        if (prefs.getLogin()) {
            NewsApi.create(prefs.getBaseUrl()).getUser(prefs.getUserId()).enqueue(new ApiResponseCallback(this, 2));
        } else {
            profileImage.setImageResource(R.drawable.ic_account_circle_white);
            avatarImage.setVisibility(View.GONE);
            if (prefs.getTheme()) {
                profileImage.setColorFilter(ContextCompat.getColor(this, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
            } else {
                profileImage.setColorFilter(ContextCompat.getColor(this, R.color.color_white), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
