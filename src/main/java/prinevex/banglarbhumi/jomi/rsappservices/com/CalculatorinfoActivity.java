/*
 * Shows a calculator info page from the app's assets in a WebView. It reuses the layout of
 * AreacalculatorActivity, with a top banner controller and an interstitial manager whose callback
 * is a ScreenCallbacks. On creation it requests the notification permission if it is not held. If
 * a network is connected, it loads the page 1.5 seconds later through a PageLoadTask; otherwise it
 * shows a dialog that cannot be cancelled. The banner controller is paused, resumed and destroyed
 * along with the activity. In onPause and onResume the controller is called before the superclass,
 * and in onDestroy after it.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import app.ads.CalculatorInfoDialogClickListener;
import app.ads.CalculatorInfoSettingsListener;
import app.ads.NewsInterstitialAd;
import app.ads.TopBannerAdController;
import app.tasks.PageLoadTask;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.NotificationPermissionCallback;

import app.ui.PageProgressChromeClient;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import app.callback.ScreenCallbacks;

public class CalculatorinfoActivity extends AppCompatActivity {


    public final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
    public boolean permissionGranted = false;
    /**
     * Created during field initialization, before the activity starts, as
     * registerForActivityResult requires; permission results go to a
     * NotificationPermissionCallback with index 2.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(this, 2));

    public ProgressBar progressBar;
    public WebView webView;
    public TopBannerAdController helper;
    public Handler handler;
    public NewsInterstitialAd interstitialAdManager;

    public static final int DEFAULT_MODE = 0;


    @Override
    public final void onBackPressed() {
        // No call to super.onBackPressed, so back presses never finish the activity directly; the
        // dialog's CalculatorInfoDialogClickListener instances, index 0 for the positive button
        // and 1 for the negative one, decide what follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Exit?");
        builder.setMessage("\u09ad\u09c2\u09ae\u09bf \u09b8\u0982\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09ac\u09be \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be \u09ae\u09a4\u09be\u09ae\u09a4 \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u0997\u09cd\u09b0\u09c1\u09aa \u098f \u09af\u09cb\u0997 \u09a6\u09bf\u09a8\u0964 ");
        builder.setPositiveButton("Exit", new CalculatorInfoDialogClickListener(this, 0));
        builder.setNegativeButton(R.string.title_backbutton_telegram, new CalculatorInfoDialogClickListener(this, 1));
        builder.show();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areacalculator);
        helper = new TopBannerAdController(this);

        helper.loadBanner();
        interstitialAdManager = new NewsInterstitialAd(this);
        // Unlike the area screen, the callback here is a ScreenCallbacks with index 10; it is
        // cleared again in onDestroy.
        interstitialAdManager.callback = new ScreenCallbacks(this, 10);

        if (!permissionGranted) {
            // Checks the current grant first so the system request is launched only when the
            // permission is missing; the answer comes back asynchronously through
            // permissionLauncher.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                permissionLauncher.launch(permissions[0]);
            }
        } else {
            Toast.makeText(this, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
        }


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        // Created on the main thread in onCreate, so runnables posted to it run on the UI thread,
        // where the WebView must be touched.
        handler = new Handler();
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript
        webView.getSettings().setAllowFileAccess(true); // Allow file access

        webView.setWebChromeClient(new PageProgressChromeClient(this, 3));

        // Check network connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result from getActiveNetworkInfo means no active network and counts as
        // disconnected, as does a network that is not yet connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {

            String fileName = getString(R.string.calinfo_page);
            String filePath = "file:///android_asset/" + fileName;
            // Add a delay before loading the page
            handler.postDelayed(new PageLoadTask(this, 25, filePath), 1500); // Delay of 1500ms (1.5 seconds)
        } else {
            // Show dialog or take appropriate action when there is no internet connection
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your network settings and try again.");
            builder.setPositiveButton("OK", new CalculatorInfoSettingsListener(this, 0));
            // With cancelling disabled, back presses and outside taps cannot dismiss the dialog;
            // only OK, via CalculatorInfoSettingsListener index 0, responds.
            builder.setCancelable(false);
            builder.create().show();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (helper!= null) {
            helper.destroyAd();
        }
        if (interstitialAdManager != null) {
            interstitialAdManager.clearCallback();
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner before the superclass onPause, the reverse of the order in
        // AreacalculatorActivity.
        if (helper!= null) {
            helper.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resumes the banner before the superclass onResume runs.
        if (helper != null) {
            helper.resumeAd();
        }
        super.onResume();
    }

}
