package app.ads;

import android.content.IntentSender;

import androidx.emoji2.text.u;

import com.google.android.play.core.review.ReviewInfo;

import app.listeners.DialogNoopListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;

/**
 * One class handles two callbacks: f handles the review-info task, and onSuccess handles an update
 * result, with which choosing between two update checks.
 */
public final class MainReviewListener implements c9.c_2, c9.a_2 {

  public final int which;

  public final MainActivity activity;

  public MainReviewListener(MainActivity activity, int which) {

    this.which = which;
    this.activity = activity;
  }

  @Override
  public final void f(u task) {

    // The review flow starts only when the task succeeded. A failed request is dropped silently.
    if (task.i()) {
      ReviewInfo reviewInfo = (ReviewInfo) task.e();

      activity.configManager.p(activity, reviewInfo).a(new DialogNoopListener(2));

    }
  }

  @Override
  public final void onSuccess(Object o) {

    switch (which) {

      case 0 -> {

        s8.a_2 appUpdateResult = (s8.a_2) o;

        // 3: an update started earlier is still in progress
        if (appUpdateResult.a == 3) {

          try {

            activity.remoteConfig.getClass();
            // Both branches use request code 71, so results from either one arrive under the same
            // code.
            s8.e_2.b(appUpdateResult, activity, 71);
          } catch (IntentSender.SendIntentException e) {

            // A failed launch is only logged, and it is not retried.
            e.printStackTrace();
          }
        }
      }

      default -> {

        s8.a_2 appUpdateResult = (s8.a_2) o;

        // 2: an update is available
        if (appUpdateResult.a == 2) {
          if (appUpdateResult.a(s8.p_2.a()) != null) {
            try {

              activity.remoteConfig.getClass();
              s8.e_2.b(appUpdateResult, activity, 71);

            } catch (IntentSender.SendIntentException e) {

              e.printStackTrace();
            }
          }
        }
      }
    }
  }
}
