/*
 * Launch screen that turns an incoming "open_activity" extra into a back stack of activities.
 * Without that extra, it hands over to the application's launch manager to show an ad if one is
 * ready. For a routed launch, it picks a target from the extra's value and copies every launch
 * extra onto it. It then starts MainActivity, optionally MenuoflandActivity, and the target in a
 * single TaskStackBuilder call before finishing itself. Several targets depend on the credentials
 * stored in the "v_choice" preferences: when the user isn't signed in, the route goes through
 * SignInActivity, which is given the real target's class name as DATA_EXTRA_NEXT_DESTINATION.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.annotation.SuppressLint;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import app.callback.ScreenCallbacks;
import app.settings.AppPreferences;

import app.tasks.TaskRunnable;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MyApplication;

/**
 * SplashScreen activity shown when the app is launched.
 * Handles routing based on the "open_activity" extra of the launching intent.
 */
@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash layout, set before the content view is inflated.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);

        Intent intent;
        // getExtras() is null when the intent carries no extras at all. Routing also requires the
        // "open_activity" value to be a non-null string.
        if (getIntent().getExtras() != null && getIntent().hasExtra("open_activity")) {
            String input = getIntent().getStringExtra("open_activity");
            if (input != null) {
                // intent (MainActivity) is always the root of the stack. secondintent also starts
                // as MainActivity, and every case reassigns it except URLHandler with a
                // browserType that is neither "internal" nor "external", where the default
                // remains.
                intent = new Intent(SplashScreen.this, MainActivity.class);
                Intent secondintent = new Intent(SplashScreen.this, MainActivity.class);
                SharedPreferences sharedPreferences =
                        getSharedPreferences("v_choice", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.apply();

                // Each case only chooses the target; the back stack below starts it, once.
                switch (input) {
                    case "LiteAppVersion":
                        secondintent = new Intent(SplashScreen.this, HomeActivity.class);
                        break;

                    case "MenuoflandActivity":
                        secondintent = new Intent(SplashScreen.this, MenuoflandActivity.class);
                        break;

                    case "mutation_menu":
                    case "mutation_menu_btn":
                        secondintent = new Intent(SplashScreen.this, CaseHomeActivity.class);
                        break;

                    case "mapver":
                        // Unlike the other gated cases, this one requires sign-in when either the
                        // username or the password is empty. Both values and call_type 2 go to the
                        // target either way, and SignInActivity continues to LiteWebHomeActivity
                        // afterwards.
                        String username = sharedPreferences.getString("username", "");
                        String password = sharedPreferences.getString("password", "");
                        if (username.isEmpty() || password.isEmpty()) {
                            secondintent = new Intent(SplashScreen.this, SignInActivity.class);
                            secondintent.putExtra("username", username);
                            secondintent.putExtra("password", password);
                            secondintent.putExtra("call_type", 2);
                            secondintent.putExtra(
                                    "DATA_EXTRA_NEXT_DESTINATION",
                                    LiteWebHomeActivity.class.getName()
                            );
                        } else {
                            secondintent = new Intent(SplashScreen.this, LiteWebHomeActivity.class);
                            secondintent.putExtra("username", username);
                            secondintent.putExtra("password", password);
                            secondintent.putExtra("call_type", 2);
                        }
                        break;

                    case "fastsearch_website":
                        Intent websiteIntent = new Intent(SplashScreen.this, LiteFastwebsiteActivity.class);
                        websiteIntent.putExtra("land_type", 1);
                        websiteIntent.putExtra(
                                "links",
                                "https://banglarbhumi.gov.in/BanglarBhumi/Home.action$$javascript:knowYourPropertyPage()$$32"
                        );
                        // A stored password longer than three characters counts as signed in. For
                        // example, "abcd" (length 4) goes straight to LiteFastwebsiteActivity,
                        // while "abc" goes to SignInActivity. Both paths carry land_type 1 and the
                        // launch intent's "links" value.
                        String password1 = sharedPreferences.getString("password", "");
                        if (password1.length() > 3) {
                            secondintent = new Intent(
                                    SplashScreen.this,
                                    LiteFastwebsiteActivity.class
                            );
                            secondintent.putExtra("land_type", 1);
                            secondintent.putExtra("links", getIntent().getStringExtra("links"));
                        } else {
                            secondintent = new Intent(getBaseContext(), SignInActivity.class);
                            secondintent.putExtra("land_type", 1);
                            secondintent.putExtra("links", getIntent().getStringExtra("links"));
                            secondintent.putExtra(
                                    "DATA_EXTRA_NEXT_DESTINATION",
                                    LiteFastwebsiteActivity.class.getName()
                            );
                        }
                        break;

                    case "citizen_service":
                        // Same longer-than-three-characters password rule, with
                        // Lite_Citizen_service as the destination after sign-in.
                        String password2 = sharedPreferences.getString("password", "");
                        if (password2.length() > 3) {
                            secondintent = new Intent(SplashScreen.this, Lite_Citizen_service.class);
                        } else {
                            secondintent = new Intent(getBaseContext(), SignInActivity.class);
                            secondintent.putExtra(
                                    "DATA_EXTRA_NEXT_DESTINATION",
                                    Lite_Citizen_service.class.getName()
                            );
                        }
                        break;

                    case "mouzamap":
                        // Same password-length rule, with Lite_Mouza_map_dashboard as the
                        // destination after sign-in.
                        String password3 = sharedPreferences.getString("password", "");
                        if (password3.length() > 3) {
                            secondintent = new Intent(SplashScreen.this, Lite_Mouza_map_dashboard.class);
                        } else {
                            secondintent = new Intent(SplashScreen.this, SignInActivity.class);
                            secondintent.putExtra(
                                    "DATA_EXTRA_NEXT_DESTINATION",
                                    Lite_Mouza_map_dashboard.class.getName()
                            );
                        }
                        break;

                    case "mouza_related_menu_btn":
                        secondintent = new Intent(SplashScreen.this, MouzaRelatedMenu.class);
                        break;

                    case "mouzalistall":
                        // call_type 4 matches the list card in MouzaRelatedMenu.
                        secondintent = new Intent(this, LiteWebHomeActivity.class);
                        secondintent.putExtra("call_type", 4);
                        break;

                    case "savedfiles":
                        secondintent = new Intent(SplashScreen.this, SavedFiles.class);
                        break;

                    case "wbreg":
                        secondintent = new Intent(SplashScreen.this, Wbreg_Home.class);
                        break;

                    case "CalculatorinfoActivity":
                        secondintent = new Intent(SplashScreen.this, CalculatorinfoActivity.class);
                        break;

                    case "AreacalculatorActivity":
                        secondintent = new Intent(SplashScreen.this, AreacalculatorActivity.class);
                        break;

                    case "wbtothya":
                        secondintent = new Intent(SplashScreen.this, ActivitySplash.class);
                        break;

                    case "HowtouseActivity":
                        secondintent = new Intent(SplashScreen.this, HowtouseActivity.class);
                        break;

                    case "URLHandler":
                        String url = getIntent().getStringExtra("url");
                        String browserType = getIntent().getStringExtra("browserType");
                        // Only pages of the app's own sites open in the in-app browser (JavaScript on); any
                        // other link opens in the user's browser, as an external one does.
                        AppPreferences hosts = new AppPreferences(this, 1);
                        // ownPage needs a non-null url that starts with one of the two base URLs
                        // from AppPreferences, which receive the shown values as defaults. A null
                        // url is never treated as an own page, so it falls through to the
                        // ACTION_VIEW branch.
                        boolean ownPage = url != null && (url.startsWith(hosts.getPortalUrl("https://banglarbhumi.gov.in/"))
                                || url.startsWith(hosts.getWbregUrl("https://wbregistration.gov.in/")));
                        try {
                            // For example, browserType "internal" with an own-site url opens
                            // Wb_View_Fbase. "internal" with any other url, or "external" with any
                            // url, builds an ACTION_VIEW intent for another app. A null or other
                            // browserType keeps MainActivity.
                            if ("internal".equals(browserType) && ownPage) {
                                secondintent = new Intent(SplashScreen.this, Wb_View_Fbase.class);
                                secondintent.putExtra("url", url);
                            } else if ("external".equals(browserType) || "internal".equals(browserType)) {
                                secondintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // If no installed activity resolves the ACTION_VIEW intent,
                                // MainActivity becomes the target instead, so the stack never ends
                                // in an intent that nothing can handle.
                                PackageManager packageManager = getPackageManager();
                                List<ResolveInfo> activities =
                                        packageManager.queryIntentActivities(secondintent, 0);
                                if (activities == null || activities.isEmpty()) {
                                    secondintent = new Intent(SplashScreen.this, MainActivity.class);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while building the target, such as Uri.parse throwing
                            // on a null url, routes to MainActivity.
                            e.printStackTrace();
                            secondintent = new Intent(this, MainActivity.class);
                        }
                        break;

                    default:
                        secondintent = new Intent(this, MainActivity.class);
                        break;
                }

                // The launch extras, including "open_activity", are copied after the switch, so a
                // launch extra with the same key overwrites a value a case has set. For example, a
                // launch "call_type" replaces the 2 or 4 set above. For an ACTION_VIEW target,
                // these extras also travel to the other app.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    secondintent.putExtras(extras);
                }
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                // addNextIntentWithParentStack puts MainActivity, plus any parents declared for it
                // in the manifest, at the bottom, so Back from the target leads there.
                taskStackBuilder.addNextIntentWithParentStack(intent);

                // For example, "mouzamap" gives the stack MainActivity, then MenuoflandActivity,
                // then the dashboard or SignInActivity. "savedfiles" gives MainActivity, then
                // SavedFiles.
                List<String> versionactivities = Arrays.asList(
                        "LiteAppVersion",
                        "mapver",
                        "fastsearch_website",
                        "mouzamap",
                        "HowtouseActivity"
                );
                if (versionactivities.contains(input)) {
                    // These screens get the land menu beneath them in the back stack
                    taskStackBuilder.addNextIntent(
                            new Intent(this, MenuoflandActivity.class)
                    );
                }
                taskStackBuilder.addNextIntent(secondintent);

                // Start the back stack
                taskStackBuilder.startActivities();
                // startActivities launches the whole stack in one call, and finishing here keeps
                // the splash screen out of it.
                finish();
            }
        } else {
            // Without a routing extra, this branch hands the launchManager a ScreenCallbacks built
            // with code 11. If getApplication() returns null, it instead posts a TaskRunnable with
            // code 4 to run after 1500 ms.
            MyApplication myApp = (MyApplication) getApplication();
            if (myApp == null) {
                Log.e("SplashScreen", "Failed to cast application to MyApplication.");
                new Handler().postDelayed(new TaskRunnable(SplashScreen.this, 4), 1500);
                return;
            }

            ScreenCallbacks refHolder = new ScreenCallbacks(SplashScreen.this, 11);
            myApp.launchManager.showAdIfReady(SplashScreen.this, refHolder);
        }
    }
}
