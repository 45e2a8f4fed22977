/*
 * Shows a how-to-use page from the app's assets in a WebView, with a top banner controller and an
 * interstitial manager whose callback is a ResponseHandler. When a network is connected, the page
 * loads 1.5 seconds after creation through a PageLoadTask; otherwise a dialog that cannot be
 * cancelled is shown. Back presses ask for confirmation, and the banner controller follows the
 * pause, resume and destroy callbacks.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import app.ads.HowToUseDialogClickListener;
import app.ads.NewsInterstitialAd;
import app.ads.TopBannerAdController;
import app.tasks.PageLoadTask;
import app.response.ResponseHandler;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PageProgressChromeClient;


public class HowtouseActivity extends AppCompatActivity {


    public ProgressBar progressBar;
    public WebView webView;
    public TopBannerAdController helper;
    public Handler handler;
    public NewsInterstitialAd interstitialAdManager;

    @Override
    public final void onBackPressed() {
        // Uses the framework android.app.AlertDialog imported at the top; the offline dialog below
        // names the androidx class in full because the two share a simple name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Exit?");
        // A single listener class covers all three buttons in this screen: index 1 for Yes and 2
        // for No here, and 0 for the offline OK.
        builder.setPositiveButton("Yes", new HowToUseDialogClickListener(this, 1));
        builder.setNegativeButton("No", new HowToUseDialogClickListener(this, 2));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the area calculator layout, so the progressBar and webView ids looked up below
        // must exist there.
        setContentView(R.layout.activity_areacalculator);
        helper = new TopBannerAdController(this);
        helper.loadBanner();
        interstitialAdManager = new NewsInterstitialAd(this);
        interstitialAdManager.callback = new ResponseHandler(this, 12);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        handler = new Handler();
        webView.setWebViewClient(new WebViewClient());

        // Unlike the two calculator screens, this one does not change the JavaScript or file
        // access settings, so the WebView keeps its defaults.
        webView.setWebChromeClient(new PageProgressChromeClient(this, 4));

        // Check network connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network and a network that is not connected both take the offline branch.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            String fileName = getString(R.string.howtouse_page);
            String filePath = "file:///android_asset/" + fileName;
            // Add a delay before loading the page
            handler.postDelayed(new PageLoadTask(this, 26, filePath), 1500); // Delay of 1500ms (1.5 seconds)
        } else {
            // Show dialog or take appropriate action when there is no internet connection
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your network settings and try again.");
            builder.setPositiveButton("OK", new HowToUseDialogClickListener(this, 0));
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.destroyAd();
        }
        if (interstitialAdManager != null) {
            // Removes the ResponseHandler set in onCreate, which was built with this activity.
            interstitialAdManager.clearCallback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (helper != null) {
            helper.pauseAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (helper != null) {
            helper.resumeAd();
        }
    }
}
