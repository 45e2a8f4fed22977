/*
 * Bridges Play Core task results to the main activity. onComplete starts the in-app review flow
 * from a review-info task. onSuccess acts on an app update info result, with which picking between
 * resuming an update already underway (zero) and starting a new one (any other value). Both update
 * paths use the immediate flow and request code 71, so the activity's result handling sees one
 * code for either.
 */
package app.ads;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;

import app.actions.DialogNoopListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;

/**
 * One class handles two callbacks: onComplete handles the review-info task, and onSuccess handles an update
 * result, with which choosing between two update checks.
 */
public final class MainReviewListener implements OnSuccessListener, OnCompleteListener {

  public final int which;

  public final MainActivity activity;

  public MainReviewListener(MainActivity activity, int which) {

    this.which = which;
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task task) {

    // A failed review-info task is dropped silently and no review flow starts.
    if (task.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

      activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new DialogNoopListener(2));

    }
  }

  @Override
  public final void onSuccess(Object o) {

    switch (which) {

      case 0 -> {

        AppUpdateInfo appUpdateResult = (AppUpdateInfo) o;

        // 3: an update started earlier is still in progress
        if (appUpdateResult.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

          try {

            // Resumes the running update in immediate mode; unlike the other branch, no
            // allowed-type check is made here.
            activity.appUpdateManager.startUpdateFlowForResult(appUpdateResult, AppUpdateType.IMMEDIATE, activity, 71);
          } catch (IntentSender.SendIntentException e) {

            // A failed launch is only logged; the check ends and the app keeps running.
            e.printStackTrace();
          }
        }
      }

      default -> {

        AppUpdateInfo appUpdateResult = (AppUpdateInfo) o;

        // 2: an update is available
        if (appUpdateResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
          // An available update starts only if the immediate type is allowed for it; otherwise
          // nothing happens.
          if (appUpdateResult.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {

              activity.appUpdateManager.startUpdateFlowForResult(appUpdateResult, AppUpdateType.IMMEDIATE, activity, 71);

            } catch (IntentSender.SendIntentException e) {

              e.printStackTrace();
            }
          }
        }
      }
    }
  }
}
