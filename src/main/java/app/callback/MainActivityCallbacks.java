/*
 * Runs delayed main-screen actions and reacts to the Play in-app update check. The action code
 * given at construction picks the work in run(): 0 shows a cached app-open ad when the app
 * resumes, 2 hides the exit-dialog layer, and every other code restarts the main screen and
 * releases its ads. onSuccess receives the AppUpdateInfo result and may start an immediate update
 * flow.
 */
package app.callback;

import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import admanager.AdManager;
import adunits.AppOpenAdLoader;
import app.ads.AdFullScreenCallback;
import app.adstate.AdState;
import app.ui.DeferredAction;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import utils.AppUtils;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

public final class MainActivityCallbacks implements DeferredAction, OnSuccessListener {

    public final int action;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Nothing is shown unless app-open ads are enabled, the app_open_ad_on_resume
                // preference is true (it counts as true when unset), and the primary network is
                // one of the four names listed.
                if (AdState.appOpenAdEnabled) {
                    AdManager adManager = activity.adManager;
                    if (activity.adPrefs.preferences.getBoolean("app_open_ad_on_resume", true)) {
                        AppOpenAdLoader adConfig = (AppOpenAdLoader) adManager.appOpenAd;
                        switch (adConfig.adNetwork) {
                            case "admob":
                            case "google_ad_manager":
                            case "fan_bidding_ad_manager":
                            case "fan_bidding_admob": {
                                // show saved App Open ad
                                if (AdState.appOpenAd != null) {
                                    // Code 1 tells AdFullScreenCallback this is the
                                    // primary-network path, while the backup path below passes 0.
                                    // The return skips the backup check.
                                    AdState.appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(adConfig, 1));
                                    AdState.appOpenAd.show(adConfig.activity);
                                    return;
                                }
                                // otherwise use ad fallback network
                                switch (adConfig.backupAdNetwork) {
                                    case "admob":
                                    case "google_ad_manager":
                                    case "fan_bidding_ad_manager":
                                    case "fan_bidding_admob":
                                        if (AdState.appOpenAd != null) {
                                            AdState.appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(adConfig, 0));
                                            AdState.appOpenAd.show(adConfig.activity);
                                        }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                activity.exitDialogLayer.setVisibility(View.GONE);
                AppUtils.onOverlayDismissed(activity);
                break;
            }
            default: {
                // The started class is the MainActivity in the
                // prinevex.banglarbhumi.jomi.rsappservices.com package, not the one held here. It
                // is started before finish() so a new screen exists when this one closes.
                // MainMenuClick schedules this branch with code 3.
                activity.startActivity(new Intent(activity.getApplicationContext(),
                        prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity.class));
                activity.finish();
                // Ad cleanup follows finish(): the ad manager is told the activity is finishing,
                // and then the activity's ads are released.
                activity.adManager.onActivityFinish(activity);
                activity.releaseAds();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateResult = (AppUpdateInfo) result;
        MainActivity activity = this.activity;
        // In Play Core, updateAvailability 2 is UPDATE_AVAILABLE. The flow starts only if an
        // immediate update is allowed for this result.
        if (appUpdateResult.updateAvailability() == 2) {
            if (appUpdateResult.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                try {
                    activity.updateManager.startUpdateFlowForResult(appUpdateResult, AppUpdateType.IMMEDIATE, activity, 124);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else if (appUpdateResult.updateAvailability() == 3) {
            try {
                activity.updateManager.startUpdateFlowForResult(appUpdateResult, AppUpdateType.IMMEDIATE, activity, 124);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
