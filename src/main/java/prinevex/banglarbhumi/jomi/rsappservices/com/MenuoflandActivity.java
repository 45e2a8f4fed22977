/*
 * Land-menu screen with five cards on one click handler. Each card opens its target or
 * SignInActivity, depending on the username and password stored in the "v_choice" preferences. On
 * creation it loads a banner, checks for mobile or wifi, builds an image slider with dot
 * indicators fed by SliderPageTask, asks for notification permission and starts a
 * DelayedActionTimer. The options menu shows sign-in or sign-out from the same stored credentials,
 * both when it is created and on every resume, through the optionsMenu reference. A visible
 * progress bar blocks all touches, and onDestroy stops the slider timer and destroys the banner.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import app.ads.DelayedActionTimer;
import app.ads.DialogActionListener;
import app.ads.MenuLandDialogClickListener;
import app.ads.MenuLandSettingsClickListener;
import app.ads.TopBannerAdController;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import loaders.SliderDatabase;

import androidx.core.content.ContextCompat;

import java.util.Timer;

import app.callback.NotificationPermissionCallback;

import loaders.SliderPageTask;

import slider.SliderController;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

public class MenuoflandActivity extends AppCompatActivity implements View.OnClickListener{

    public TopBannerAdController bannerAdManager;
    public ProgressBar progressBar;

    /**
     * Bound to this activity as click listener in onCreate, together with a local fast-search
     * card.
     */
    public CardView appVerCard,mapVerCard,citizenServiceCard,howToUseCard;

    /**
     * Created in onCreate; onDestroy reads its autoScrollTimer to stop auto-scrolling.
     */
    public SliderController sliderController;

    /**
     * A one-element array; only index 0 is ever read.
     */
    public final String[] notificationPermissions = { Manifest.permission.POST_NOTIFICATIONS };
    /**
     * Set to true in requestNotificationPermission when the check finds the permission already
     * granted.
     */
    public boolean notificationPermissionGranted = false;
    /**
     * Registered as a field initialiser, so registration happens during construction, before the
     * activity starts; the user's answer goes to NotificationPermissionCallback with code 3.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new NotificationPermissionCallback(this, 3));

    /**
     * First call on a device that already grants the permission sets the flag silently; if it is
     * not granted, the system request is launched. A call made after the flag is true only shows
     * the "Granted" toast.
     */
    private void requestNotificationPermission() {
        if (!notificationPermissionGranted) {
            if (ContextCompat.checkSelfPermission(this,
                    notificationPermissions[0]) ==
                    PackageManager.PERMISSION_GRANTED) {
                notificationPermissionGranted = true;
            }else {  // Request the permission
                permissionLauncher.launch(notificationPermissions[0]);
            }
        } else {
            Toast.makeText(this, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch while the spinner is visible, so no view reacts to taps.
        if (progressBar!=null&&progressBar.getVisibility()==View.VISIBLE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop the slider's auto-scroll
        SliderController slider = sliderController;
        // The timer is cancelled and the field cleared so no scheduled scroll runs after the
        // activity is destroyed.
        Timer autoScrollTimer = (Timer) slider.autoScrollTimer;
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            slider.autoScrollTimer = null;
        }
        if (bannerAdManager != null) {
            bannerAdManager.destroyAd();
        }
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(MenuoflandActivity.this);
        alert.setTitle("Do you want to Exit?");
        alert.setMessage("\u09ad\u09c2\u09ae\u09bf \u09b8\u0982\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09ac\u09be \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be \u09ae\u09a4\u09be\u09ae\u09a4 \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u0997\u09cd\u09b0\u09c1\u09aa \u098f \u09af\u09cb\u0997 \u09a6\u09bf\u09a8\u0964 ");
        // Back shows a dialog instead of finishing; code 0 and code 1 of
        // MenuLandDialogClickListener handle its two buttons, and the second button's label comes
        // from a string resource.
        alert.setPositiveButton("Exit", new MenuLandDialogClickListener(this,0) );
        alert.setNegativeButton(getResources().getString(R.string.title_backbutton_telegram), new MenuLandDialogClickListener(this,1) );
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // The spinner is shown here and hidden at the end; startActivity returns at once, so it is
        // visible only while this handler runs.
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("v_choice", MODE_PRIVATE);
        sharedPreferences.edit().apply();
            if (v.getId() == R.id.howtouse_btn) {
                Intent mintent = new Intent(MenuoflandActivity.this, HowtouseActivity.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.fastsearch_website_btn) {
                String password = sharedPreferences.getString("password", "");
                    // A stored password longer than 3 characters counts as signed in. For example,
                    // "abc" (length 3) goes to sign-in, while "abcd" opens the fast-search screen
                    // directly.
                    if (password.length()>3) {
                        Intent mintent = new Intent(MenuoflandActivity.this, LiteFastwebsiteActivity.class);
                        // land_type 1 and the incoming "links" extra are forwarded on both paths,
                        // so sign-in can pass them on to the class named in
                        // DATA_EXTRA_NEXT_DESTINATION.
                        mintent.putExtra("land_type",1);
                        mintent.putExtra("links",getIntent().getStringExtra("links"));
                        startActivity(mintent);
                    } else {
                        Intent mintent = new Intent(getBaseContext(), SignInActivity.class);
                        mintent.putExtra("land_type",1);
                        mintent.putExtra("links",getIntent().getStringExtra("links"));
                        mintent.putExtra("DATA_EXTRA_NEXT_DESTINATION",LiteFastwebsiteActivity.class.getName());
                        startActivity(mintent);
                    }
            }
            else if (v.getId() == R.id.citizen_service_btn) {
                String password = sharedPreferences.getString("password", "");
                // Same length rule as fast search, but no extras are passed besides the next
                // destination.
                if (password.length()>3) {
                    Intent mintent = new Intent(MenuoflandActivity.this, Lite_Citizen_service.class);
                    startActivity(mintent);
                } else {
                    Intent mintent = new Intent(getBaseContext(), SignInActivity.class);
                    mintent.putExtra("DATA_EXTRA_NEXT_DESTINATION",Lite_Citizen_service.class.getName());
                    startActivity(mintent);
                }
            }
            else if (v.getId() == R.id.appver_btn) {
                Intent mintent = new Intent(MenuoflandActivity.this, HomeActivity.class);
                startActivity(mintent);
            }

            else if (v.getId() == R.id.mapver_btn) {
                String username= sharedPreferences.getString("username", "");
                String password= sharedPreferences.getString("password", "");
                // Uses a different rule than the cards above: both values only need to be
                // non-empty. For example, a password "ab" passes here but would fail the length
                // check.
                if (username.isEmpty() || password.isEmpty()) {
                    Intent mintent = new Intent(MenuoflandActivity.this, SignInActivity.class);
                    mintent.putExtra("username", username);
                    mintent.putExtra("password", password);
                    // Both paths pass the stored credentials and call_type 2.
                    mintent.putExtra("call_type",2);
                    mintent.putExtra("DATA_EXTRA_NEXT_DESTINATION",LiteWebHomeActivity.class.getName());
                    startActivity(mintent);
                } else {
                    Intent mintent = new Intent(MenuoflandActivity.this, LiteWebHomeActivity.class);
                    mintent.putExtra("username", username);
                    mintent.putExtra("password", password);
                    mintent.putExtra("call_type",2);
                    startActivity(mintent);
                }
            }
            progressBar.setVisibility(View.GONE);
        }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menuofland);

        bannerAdManager = new TopBannerAdController(this);
        bannerAdManager.loadBanner();

        ConnectivityManager conMgr = (ConnectivityManager) MenuoflandActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Two checks: an active network must be connected or connecting, and then mobile or wifi
        // specifically must be. An active network of another type fails the second check and shows
        // the dialog.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // The empty branch means the connection is acceptable and setup simply continues.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MenuoflandActivity.this);
                builder.setTitle("No Internet Connection");
                builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
                builder.setCancelable(false);
                // Not cancelable, so only the Ok button, handled by MenuLandSettingsClickListener
                // code 0, can dismiss it; the rest of onCreate still runs behind the dialog.
                builder.setPositiveButton("Ok", new MenuLandSettingsClickListener(this,0));
                builder.show();

            }
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MenuoflandActivity.this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new MenuLandSettingsClickListener(this,0));
            builder.show();
        }


        setTitle("Banglarbhumi Menu");
        // Initialize views
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        LinearLayout dotsLayout = findViewById(R.id.dots_indicator);

        // Initialize the SliderController
        sliderController = new SliderController(viewPager, dotsLayout, this);

        // The page adapter uses code 3 and is registered as a listener on a new SliderDatabase,
        // which feeds it slider content.
        SliderPageTask adapter = new SliderPageTask(this,3,viewPager);
        new SliderDatabase().addSliderListener(adapter);

        // Runs on every creation; the cached flag starts false each time, so the check is
        // repeated.
        requestNotificationPermission();

        // Started with 3000 ms values for both time arguments and code 0.
        new DelayedActionTimer(this,3000L,3000L,0).start();

        progressBar = findViewById(R.id.progressBar);
        // MULTIPLY with white tints the spinner drawable white.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        appVerCard = findViewById(R.id.appver_btn);
        citizenServiceCard = findViewById(R.id.citizen_service_btn);
        howToUseCard = findViewById(R.id.howtouse_btn);
        mapVerCard = findViewById(R.id.mapver_btn);
        // Kept as a local variable, unlike the other cards, since it is only needed to attach the
        // listener.
        CardView fastsearch_website_btn = findViewById(R.id.fastsearch_website_btn);

        fastsearch_website_btn.setOnClickListener(this);
        howToUseCard.setOnClickListener(this);
        citizenServiceCard.setOnClickListener(this);
        appVerCard.setOnClickListener(this);
        mapVerCard.setOnClickListener(this);
    }


    /**
     * Null until onCreateOptionsMenu runs; onResume checks for null because it can run before the
     * menu is created.
     */
    public Menu optionsMenu=null;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu=menu;
        getMenuInflater().inflate(R.menu.menuofland_home_login, menu);

        SharedPreferences sharedPreferences = getSharedPreferences("v_choice", MODE_PRIVATE);
        String user = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        boolean showsignIn=true;
        // Signed in means both username and password are non-empty; exactly one of sign_in and
        // sign_out is made visible.
        if (!(user.isEmpty() || password.isEmpty())) {
            showsignIn=false;
        }
        optionsMenu.findItem(R.id.sign_in).setVisible(showsignIn);
        optionsMenu.findItem(R.id.sign_out).setVisible(!showsignIn);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.sign_in) {
            Intent mintent = new Intent(getBaseContext(), SignInActivity.class);
            // Names this class as the next destination so sign-in can return here.
            mintent.putExtra("DATA_EXTRA_NEXT_DESTINATION", MenuoflandActivity.class.getName());
            startActivity(mintent);
            return true;
        } else if(id == R.id.sign_out) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MenuoflandActivity.this);
            alertDialogBuilder.setMessage("Do you want to logout user?");
            alertDialogBuilder.setPositiveButton("YES",
                    new MenuLandDialogClickListener(this,2));
            alertDialogBuilder.setNegativeButton("No",new DialogActionListener(2));
            alertDialogBuilder.show();
            return true;
        }

        // Other items return false without the default handling.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAdManager != null) {
            bannerAdManager.pauseAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes sign-in and sign-out visibility when returning, for example from
        // SignInActivity, using the same rule as onCreateOptionsMenu.
        if (optionsMenu!=null){
            SharedPreferences sharedPreferences = getSharedPreferences("v_choice", MODE_PRIVATE);
            String user = sharedPreferences.getString("username", "");
            String password = sharedPreferences.getString("password", "");
            boolean showsignIn=true;
            if (!(user.isEmpty() || password.isEmpty())) {
                showsignIn=false;
            }
            optionsMenu.findItem(R.id.sign_in).setVisible(showsignIn);
            optionsMenu.findItem(R.id.sign_out).setVisible(!showsignIn);
        }

        if (bannerAdManager != null) {
            bannerAdManager.resumeAd();
        }
    }

}
