/*
 * Shows a menu screen with two cards, one opening a map dashboard and one opening a list view in
 * LiteWebHomeActivity, along with an auto-scrolling image slider, a top banner ad and an
 * interstitial ad. onCreate sets things up in this order: ads, a connectivity check that shows a
 * non-cancelable dialog when offline, the slider, the notification permission check, a delayed
 * timer, and finally the click listeners. onClick sends the map card through sign-in unless the
 * "v_choice" preferences hold a password longer than three characters. The options menu shows sign
 * in or sign out depending on the stored username and password. The lifecycle callbacks pause,
 * resume and release the ad controllers and cancel the slider timer.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.DelayedActionTimer;
import app.ads.DialogActionListener;
import app.ads.MouzaMenuDialogClickListener;
import app.ads.MouzaMenuSettingsClickListener;
import app.ads.NewsInterstitialAd;
import app.ads.TopBannerAdController;

import loaders.SliderDatabase;

import androidx.core.content.ContextCompat;

import java.util.Timer;

import loaders.SliderPageTask;

import slider.SliderController;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/**
 * The activity is its own click listener, so both cards share one onClick, which tells them apart
 * by view id.
 */
public class MouzaRelatedMenu extends AppCompatActivity implements View.OnClickListener {
    public TopBannerAdController bannerAdManager;
    public NewsInterstitialAd interstitialAdManager;
    public CardView mapButton;
    public CardView listAllButton;
    public static final int zero=0;
    /**
     * Also acts as a touch lock: while it is visible, dispatchTouchEvent consumes every touch in
     * the window.
     */
    public ProgressBar progressBar;
    /**
     * Saved by onCreateOptionsMenu so that onResume can refresh the sign-in items. It stays null
     * until the options menu is first created, and onResume checks for that.
     */
    public Menu menu = null;
    /**
     * onDestroy cancels and clears its autoScrollTimer.
     */
    public SliderController autoSlider;
    /**
     * The single entry is read as permissions[0] for both the self-check and the launcher request.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.POST_NOTIFICATIONS
    };
    /**
     * Becomes true only when onCreate finds the permission already granted or the launcher
     * callback reports a grant. Each new instance starts at false.
     */
    public boolean notificationPermissionGranted=false;
    /**
     * Registered during field initialisation, so it exists before the activity reaches STARTED,
     * which registerForActivityResult requires; onCreate can then launch it.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    // A toast is shown either way, but only a grant changes the flag.
                    if (isGranted) {
                        Toast.makeText(MouzaRelatedMenu.this, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
                        notificationPermissionGranted=true;
                    } else {
                        Toast.makeText(MouzaRelatedMenu.this, "Notification Permission not Granted", Toast.LENGTH_SHORT).show();

                    }
                }
            }
    );

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev){
        // Returning true without calling super consumes the event, so no view receives touches
        // while the spinner is visible. The null check covers touches that arrive before onCreate
        // assigns progressBar.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return true; // Disable all touch events
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public final void onBackPressed() {

        // Replaces the default back action, so nothing is finished here. The two buttons act
        // through MouzaMenuDialogClickListener, built with code 0 for Exit and code 1 for the
        // button titled from the string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(MouzaRelatedMenu.this);
        builder.setTitle("Do you want to Exit?");
        builder.setMessage("\u09ad\u09c2\u09ae\u09bf \u09b8\u0982\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09ac\u09be \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be \u09ae\u09a4\u09be\u09ae\u09a4 \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u0997\u09cd\u09b0\u09c1\u09aa \u098f \u09af\u09cb\u0997 \u09a6\u09bf\u09a8\u0964 ");
        builder.setPositiveButton("Exit", new MouzaMenuDialogClickListener(MouzaRelatedMenu.this,0));
        builder.setNegativeButton(this.getResources().getString(R.string.title_backbutton_telegram), new MouzaMenuDialogClickListener(MouzaRelatedMenu.this,1));

        builder.show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouza_related_menu);
        bannerAdManager = new TopBannerAdController(MouzaRelatedMenu.this);
        bannerAdManager.loadBanner();
        // The interstitial is only constructed here. onClick shows it after the map dashboard has
        // been started.
        interstitialAdManager = new NewsInterstitialAd(this);
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This counts as online only when there is an active network that is connected or
        // connecting, and the mobile or Wi-Fi network itself is connected or connecting. An active
        // network of another transport type leaves isConnected false.
        boolean isConnected = false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up). A null
            // NetworkInfo for either type counts as down.
            isConnected = mobileInfo != null && mobileInfo.isConnectedOrConnecting()
                    || wifiInfo != null && wifiInfo.isConnectedOrConnecting();

        }

        // Because the dialog is not cancelable, the Ok button (listener code 0) is the only way to
        // dismiss it. show() does not block, so the rest of onCreate still runs underneath.
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new MouzaMenuSettingsClickListener(this, 0));
            builder.show();
        }
        setTitle("Mouza Related Menu");

        ViewPager2 viewPager=findViewById(R.id.viewPager);
        LinearLayout dotsIndicator=findViewById(R.id.dots_indicator);
        // SliderController drives the pager and its dot indicator. The SliderPageTask registered
        // next gets this activity, the value 4 and the same pager.
        autoSlider= new SliderController(viewPager,dotsIndicator,MouzaRelatedMenu.this);
        new SliderDatabase().addSliderListener(new SliderPageTask(this, 4, viewPager));
        // The check here looks at the system permission state first, and only a missing permission
        // triggers the permissionLauncher prompt. The outcome of that prompt arrives later, in the
        // launcher callback.
        if(!notificationPermissionGranted) {

            if (ContextCompat.checkSelfPermission(this, permissions[0]) ==PackageManager.PERMISSION_GRANTED) {
                notificationPermissionGranted = true;

            } else {
                permissionLauncher.launch(permissions[0]);
            }
        }
        else {

            Toast.makeText(MouzaRelatedMenu.this,"Notification Permission Granted", Toast.LENGTH_SHORT).show();

        }
        DelayedActionTimer timer = new DelayedActionTimer(this, 3000, 3000, 1);
        timer.start();
        // progressBar must be assigned before the listeners are attached below, because onClick
        // uses it without a null check.
        progressBar=findViewById(R.id.progressBar);
        // MULTIPLY tints the indeterminate spinner with the white colour resource.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.MULTIPLY);

        listAllButton=findViewById(R.id.mouzalistall_btn);
        mapButton=findViewById(R.id.mouzamap_btn);
        listAllButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shows the spinner, which also blocks touches through dispatchTouchEvent, while the
        // target is chosen and started. The last line of the method hides it again.
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences = getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.apply();
        Intent intent;
        // A stored password longer than three characters counts as signed in. For example, a
        // 4-character password opens the dashboard directly, while an empty or 3-character one
        // opens SignInActivity with the dashboard's class name as DATA_EXTRA_NEXT_DESTINATION.
        if (v.getId() == R.id.mouzamap_btn) {
            if (sharedPreferences.getString("password", "").length() > 3) {
                intent = new Intent(v.getContext(), Lite_Mouza_map_dashboard.class);
                startActivity(intent);
                // The interstitial is shown only on the signed-in path, after the dashboard
                // activity has been started.
                interstitialAdManager.showAd(this);

            } else {
                intent = new Intent(v.getContext(), SignInActivity.class);
                intent.putExtra("DATA_EXTRA_NEXT_DESTINATION", Lite_Mouza_map_dashboard.class.getName());
                startActivity(intent);
            }

        } else if (v.getId() == R.id.mouzalistall_btn) {
                // The list card needs no sign-in. It passes call_type 4, the same value the splash
                // screen's "mouzalistall" route uses.
                intent = new Intent(this, LiteWebHomeActivity.class);
                intent.putExtra("call_type", 4);
                startActivity(intent);

        }

        progressBar.setVisibility(View.GONE);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menuofland_home_login, menu);
        SharedPreferences sharedPreferences = getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");

        boolean isLoginRequired = (username.isEmpty() || password.isEmpty());
        menu.findItem(R.id.sign_in).setVisible(isLoginRequired);
        menu.findItem(R.id.sign_out).setVisible(!isLoginRequired);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sign_in) {
            Intent intent = new Intent(getBaseContext(), SignInActivity.class);
            intent.putExtra("DATA_EXTRA_NEXT_DESTINATION", MouzaRelatedMenu.class.getName());

            startActivity(intent);
        } else if (item.getItemId() == R.id.sign_out) {
            new AlertDialog.Builder(MouzaRelatedMenu.this)
                    .setMessage("Do you want to logout user?")
                    .setPositiveButton("YES", new MouzaMenuDialogClickListener(this,2))
                    .setNegativeButton("No", new DialogActionListener(3))
                    .show();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The slider's Timer is cancelled so its scheduled auto-scroll stops once the activity is
        // gone, and the field is then cleared. The ad controllers are null-checked before release.
        super.onDestroy();
        // Cancel the slider's timer
        Timer sliderTimer = (Timer) autoSlider.autoScrollTimer;
        if (sliderTimer != null) {
            sliderTimer.cancel();
            autoSlider.autoScrollTimer = null;
        }
        if (bannerAdManager != null) {
            bannerAdManager.destroyAd();
        }
        if (interstitialAdManager != null) {
            interstitialAdManager.clearCallback();
        }


    }

    @Override
    public final void onPause() {
        // The banner is paused together with the activity, and onResume resumes it.
        super.onPause();
        if (bannerAdManager != null) {
            bannerAdManager.pauseAd();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The credentials may have changed while another activity, such as SignInActivity, was in
        // front, so the sign-in and sign-out visibility is recomputed here. This is skipped until
        // the options menu exists.
        if(menu!=null) {
            SharedPreferences sharedPreferences = getSharedPreferences("v_choice", Context.MODE_PRIVATE);
            String username = sharedPreferences.getString("username", "");
            String password = sharedPreferences.getString("password", "");

            boolean isLoginRequired = (username.isEmpty() || password.isEmpty());
            menu.findItem(R.id.sign_in).setVisible(isLoginRequired);
            menu.findItem(R.id.sign_out).setVisible(!isLoginRequired);
        }
        if (bannerAdManager != null) {
            bannerAdManager.resumeAd();
        }

    }
}
