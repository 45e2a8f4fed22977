/*
 * Home screen that, when the device is online, binds eight cards to one click handler that opens a
 * screen chosen by the card's view id. When offline it shows a non-cancelable dialog and leaves
 * the cards unbound. Creation also starts a top banner ad and prepares an interstitial ad. It then
 * asks Play services for app update info and a review flow, and sends each result to a
 * MainReviewListener with a different int code; onResume repeats the update query with code 0.
 * While the shared progressBar is visible, every touch is swallowed; the lifecycle callbacks
 * pause, resume and release the ads.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import app.ads.DialogActionClickListener;
import app.ads.MainDialogClickListener;
import app.ads.MainReviewListener;
import app.ads.MultiActionClickListener;
import app.ads.NewsInterstitialAd;
import app.ads.TopBannerAdController;
import app.ads.VideoPlayerDismissListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.actions.DialogNoopListener;

import app.callback.ActivityCallbacks;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.Executor;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created in onCreate before the connectivity check, so it exists even when the device is
     * offline; onPause, onResume and onDestroy forward to it.
     */
    public TopBannerAdController bannerAdManager;

    /**
     * Shown right after the saved-files screen is started; onDestroy clears its callback.
     */
    public NewsInterstitialAd interstitialAdManager;

    /**
     * Assigned and given listeners only in the connected branch of onCreate, so all stay null when
     * the device is offline.
     */
    public CardView areaCalculatorCard,mutationMenuCard,calInfoCard,menuOfLandCard,wbRegCard,mouzaRelatedMenuCard,savedFilesCard,wbPrinevexCard;

    /**
     * Assigned only when online, so it can be null; dispatchTouchEvent checks for null before
     * reading its visibility.
     */
    public ProgressBar progressBar;

    /**
     * Registered inside onCreate, which satisfies the rule that result launchers be registered
     * before the activity is started.
     */
    public ActivityResultLauncher activityLauncher;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event so no view receives it; for example, a second tap on a
        // card while the spinner shows is dropped.
        if (progressBar!=null&&progressBar.getVisibility()==View.VISIBLE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Created in onCreate; onResume uses it without a null check, relying on onCreate always
     * running first.
     */
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 71 is inspected; any result other than RESULT_OK, such as
        // RESULT_CANCELED, shows a short "Cancel" toast.
        if (requestCode == 71) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every request code, including 71, so results routed through the base class
        // still arrive.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAdManager != null) {
            bannerAdManager.destroyAd();
        }
        if (interstitialAdManager != null) {
            interstitialAdManager.clearCallback();
        }

    }

    @Override
    public final void onBackPressed() {
        // Back is intercepted: instead of the default finish, a dialog is shown, and whether the
        // activity closes depends on the listeners given codes 0 and 1.
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        alert.setTitle(R.string.rate_dialog_title);
        alert.setMessage(R.string.rate_dialog_message);
        alert.setPositiveButton("Yes", new MainDialogClickListener(this, 0));
        alert.setNegativeButton("Exit", new MainDialogClickListener(this, 1));
        alert.setOnDismissListener(new VideoPlayerDismissListener(0));
        alert.show();

    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("v_choice", MODE_PRIVATE);
            sharedPreferences.edit().apply();
            // Each plain branch starts its screen and then falls through to the final line that
            // hides the progress bar.
            if (v.getId() == R.id.areacalculator_btn) {
                Intent mintent = new Intent(MainActivity.this, AreacalculatorActivity.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.wbtothya_btn) {
                Intent mintent = new Intent(MainActivity.this, ActivitySplash.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.calinfo_btn) {
                Intent mintent = new Intent(MainActivity.this, CalculatorinfoActivity.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.menuofland_btn) {
                Intent mintent = new Intent(MainActivity.this, MenuoflandActivity.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.wbreg_btn) {
                Intent mintent = new Intent(MainActivity.this, Wbreg_Home.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.mouza_related_menu_btn) {
                Intent mintent = new Intent(MainActivity.this, MouzaRelatedMenu.class);
                startActivity(mintent);
            } else if (v.getId() == R.id.mutation_menu_btn) {
                Intent mintent = new Intent(MainActivity.this, CaseHomeActivity.class);
                startActivity(mintent);
            }
            else if (v.getId() == R.id.savedfiles_btn) {
                // Decides whether the saved-files screen may open. API 30 and above skips the
                // storage check. API 23–29 needs WRITE_EXTERNAL_STORAGE at runtime. Below 23 the
                // permission is granted at install time.
                boolean has_permission=false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    has_permission=true;
                }
                else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                            // The system reports that an explanation should be shown, so a dialog
                            // explains first; because it is not cancelable, the user must press
                            // OK, which is handled by MultiActionClickListener code 0.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("Permission Needed");
                                builder.setMessage( "The app requires storage permission to View or save Pdf files. Please grant/Allow the permission to continue.");
                                builder.setPositiveButton("OK",new  MultiActionClickListener(this,MainActivity.this,0));
                                builder.setCancelable(false);
                                builder.show();
                            } else {
                                // Example: on API 28 with the permission never asked, this
                                // requests it with code 1 and has_permission stays false, so
                                // SavedFiles is not opened on this tap.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        }
                        else {
                            has_permission=true;
                        }
                    }
                    else {
                        has_permission=true;
                    }
                }
                if (has_permission){
                    Intent mintent = new Intent(getApplicationContext(), SavedFiles.class);
                    startActivity(mintent);
                    // The interstitial is shown after SavedFiles has been started.
                    if (interstitialAdManager != null) {
                        interstitialAdManager.showAd(this);
                    } else {
                        Log.e("MainActivity", "InterstitialAdManager is null");
                    }
                }
                else {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Runs for every click, including ids that match no branch.
            progressBar.setVisibility(View.GONE);
        }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_main);

            // Loaded before the network check, so the banner is requested even when offline.
            bannerAdManager = new TopBannerAdController(this);
            bannerAdManager.loadBanner();

           interstitialAdManager = new NewsInterstitialAd(this);

                // The launcher's results go to DialogNoopListener with code 1.
                activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new DialogNoopListener(1));

            // Init app update call
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            // The update info result is delivered on the main thread to listener code 1; the query
            // in onResume uses code 0 for the same kind of result.
            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            MainReviewListener updateListener = new MainReviewListener(this, 1);
            Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
            // Register the success listener to run on the main thread
            appUpdateInfoTask.addOnSuccessListener(mainThreadExecutor, updateListener);


            // Init play store rating call
            Context context = getApplicationContext();
            // Falls back to the activity itself if the application context is null.
            if (context == null)
                context = this;
            reviewManager = ReviewManagerFactory.create(context);

             // addOnCompleteListener fires on success and failure alike, so listener code 2 sees
             // every outcome of the review flow request.
             reviewManager.requestReviewFlow().addOnCompleteListener(new MainReviewListener(this, 2));

            Toolbar toolbar = (Toolbar) findViewById(R.id.mainactivity_toolbar);
            setSupportActionBar(toolbar);

            String title = getString(R.string.app_name);
            SpannableString spannableTitle = new SpannableString(title);
            // One white span covers the whole title, from index 0 to its length.
            spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(spannableTitle);
            }

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; null and not-connected
            // are both treated as offline.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isconnected = ((networkInfo != null) && (networkInfo.isConnected()));

            // Offline path: only the dialog is shown, and no card gets a listener, so onClick is
            // never reached.
            if (!isconnected) {
                // Create an AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("No Internet Connection");
                builder.setMessage("Please check your internet connection and try again.");
                builder.setPositiveButton("Exit", new DialogActionClickListener(this,0) );
                builder.setCancelable(false);
                builder.show();
            }
            else {
                // Scrolling texts
                TextView marquee_text = (TextView) findViewById(R.id.marquee_text);
                TextView url_text = (TextView) findViewById(R.id.url_text);
                LinearLayout scrolling_text_url_layout = (LinearLayout) findViewById(R.id.scrolling_text_url_layout);
                // The ActivityCallbacks object is not kept in a field; only the views passed to it
                // are used.
                new ActivityCallbacks(this,marquee_text, url_text, scrolling_text_url_layout);

                progressBar = findViewById(R.id.progressBar);
                // MULTIPLY with white tints the spinner drawable white.
                progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

                areaCalculatorCard = findViewById(R.id.areacalculator_btn);
                calInfoCard = findViewById(R.id.calinfo_btn);
                menuOfLandCard = findViewById(R.id.menuofland_btn);
                savedFilesCard = findViewById(R.id.savedfiles_btn);
                wbPrinevexCard = findViewById(R.id.wbtothya_btn);
                wbRegCard = findViewById(R.id.wbreg_btn);
                mouzaRelatedMenuCard = findViewById(R.id.mouza_related_menu_btn);
                mutationMenuCard = findViewById(R.id.mutation_menu_btn);

                // All cards share this activity as their listener; onClick tells them apart by
                // view id.
                areaCalculatorCard.setOnClickListener(this);
                calInfoCard.setOnClickListener(this);
                menuOfLandCard.setOnClickListener(this);
                savedFilesCard.setOnClickListener(this);
                wbPrinevexCard.setOnClickListener(this);
                wbRegCard.setOnClickListener(this);
                mouzaRelatedMenuCard.setOnClickListener(this);
                mutationMenuCard.setOnClickListener(this);

            }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wb_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // The search item is consumed with no action.
            return true;
        }
        else if (id == R.id.action_more) {
            Intent mintent = new Intent(getApplicationContext(), ActivitySettingsToolBar.class);
            startActivity(mintent);
            return true;
        }
        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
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
        if (bannerAdManager != null) {
            bannerAdManager.resumeAd();
        }
        // Check for an app update again
            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            MainReviewListener updateListener = new MainReviewListener(this, 0);
            Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
            appUpdateInfoTask.addOnSuccessListener(mainThreadExecutor, updateListener);
    }

}
