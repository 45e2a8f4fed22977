/*
 * Runs the splash screen: it shows a splash image chosen by the saved theme flag, shows a progress
 * bar and starts the ad manager. When the Application is a MyApplication, the next step is passed
 * to its initializer through a DispatchHandler; otherwise validateAndLoadConfig runs at once. That
 * method decodes a stored string into a base URL and a registered application id, and saves the
 * URL to preferences. If the id matches the package name, it asks the server to verify the app, or
 * moves on after a delay when offline; if not, a blocking error dialog is shown.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import admanager.AdManager;

import api.NewsApi;

import androidx.appcompat.app.AppCompatActivity;

import app.models.AdPlacement;
import app.models.AdsConfig;
import app.models.AppSettings;
import app.models.AppStatus;
import app.models.LicenseInfo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.callbacks.DispatchHandler;

import app.callback.ApiResponseCallback;
import app.callback.SplashExitListener;

import app.settings.AppPreferences;

import text.StringUtils;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import utils.AppUtils;
import app.ui.UiStepRunnable;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Used as the theme override for MaterialAlertDialogBuilder, where zero keeps the context's
     * default dialog theme.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Two AppPreferences objects are built in onCreate, with modes 0 and 1; only prefs, mode 1, is
     * read in this class, for its editor and theme flag.
     */
    public AppPreferences appHelper;
    public AppPreferences prefs;

    public ProgressBar progressBar;

    public ImageView splashImage;

    public AppSettings settingsProvider;

    public AdsConfig authManager;

    public AdPlacement pushHandler;
    public AppStatus eventBus;
    public LicenseInfo notifier;

    /**
     * Must run after onCreate has set prefs, because the base URL is written through prefs.editor.
     */
    public final void validateAndLoadConfig() {
        String encoded = "WVVoU01HTklUVFpNZVRreldXNVNkbVJIYURWWlV6VnBXVmMxYm1KSFJubFpiV2d4WWxkc00xbHBOWEJpYVRsbVdWaENkMkpIYkdwWldGSndZakkxU2xwR09UQmlNMUp2WlZkRmRWbHRSblZhTW5ob1kyMUtiMlJYTVhCTWJYQjJZbGRyZFdOdVRtaGpTRUo2V2xoS01tRlhUbXhqZVRWcVlqSXdQUT09";

        // Decoded three times, then split at the marker into its two parts
        String decoded = AppUtils.decode(
                AppUtils.decode(
                        AppUtils.decode(encoded)
                )
        );

        // The decoded text must contain the marker. Without it, split returns one element and
        // the registered id below reads as empty, which the check refuses.
        String[] split = decoded.split("_applicationId_");

        String baseUrl = split[0].replace("localhost", "192.168.1.2");
        // If the marker appears more than once, only the text between the first and second markers
        // is taken as the id.
        String registeredApp = split.length > 1 ? split[1] : "";

        // The URL is saved before the id check, so it is stored even when the dialog below is
        // shown. The login and register screens build NewsApi from getBaseUrl on a mode-1
        // AppPreferences, the same mode used here.
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString("base_url", baseUrl);
        editor.apply();

        String expectedApp = "prinevex.banglarbhumi.jomi.rsappservices.com";

        if (registeredApp.equals(expectedApp)) {
            // Offline, the server check is skipped and the app goes straight to the delayed
            // navigation.
            if (!AppUtils.isNetworkAvailable(this)) {
                navigateToNextScreen();
                return;
            }

            String serverKey = "YOUR_SERVER_KEY";
            String applicationId = "prinevex.banglarbhumi.jomi.rsappservices.com";

            // The call runs asynchronously and this method returns at once; what follows depends
            // on ApiResponseCallback with code 1.
            NewsApi.create(baseUrl)
                    .verifyApplication(applicationId, serverKey)
                    .enqueue(new ApiResponseCallback(this, 1));

        } else {
            // The message includes the id read from the decoded text, so the user can compare it
            // with the package name.
            String errorMsg = StringUtils.concat("applicationId does not match, applicationId in your app is : prinevex.banglarbhumi.jomi.rsappservices.com\n\n But your Server Key is registered with applicationId : ",
                    registeredApp,
                    "\n\nPlease update your Server Key with the appropriate registration applicationId that is used in your Android project.");

            Spanned message = Html.fromHtml(errorMsg);

            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this, DEFAULT_MODE);
            MaterialAlertDialogBuilder dialogBuilder = alertDialog.setTitle("Error");
            dialogBuilder.setMessage(message);

            dialogBuilder.setPositiveButton(getString(R.string.dialog_ok), new SplashExitListener(this));

            // Since the dialog cannot be dismissed, its OK button, handled by SplashExitListener,
            // is the only way out.
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();
        }
    }

    public final void navigateToNextScreen() {
        // The no-argument Handler uses the calling thread's Looper, so this needs a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        // UiStepRunnable with code 17 runs after 1500 ms.
        handler.postDelayed(
                new UiStepRunnable(this, 17),
                1500L
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The two AppUtils hooks surround setContentView, and that order is kept.
        AppUtils.beforeContentView(this);
        setContentView(R.layout.wbtothya_activity_splash);
        AppUtils.afterContentView(this);

        // prefs must be set before either branch below, since validateAndLoadConfig depends on it.
        prefs = new AppPreferences(this, 1);
        appHelper = new AppPreferences(this, 0);

        AdManager adManager = new AdManager(this);
        adManager.initialize();

        splashImage = findViewById(R.id.img_splash);

        boolean isDarkTheme = prefs.getTheme();
        if (isDarkTheme) {
            splashImage.setImageResource(R.drawable.wbtothya_bg_splash_dark);
        } else {
            splashImage.setImageResource(R.drawable.wbtothya_bg_splash_default);
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        Application app = getApplication();
        if (app instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) app;

            DispatchHandler onComplete = new DispatchHandler(this, 24);
            // Here validateAndLoadConfig is not called directly; the DispatchHandler with code 24
            // receives control once the initializer is done.
            myApplication.initializer.showAdIfReady(this, onComplete);

        } else {
            progressBar.setVisibility(View.VISIBLE);
            validateAndLoadConfig();
        }
    }
}
