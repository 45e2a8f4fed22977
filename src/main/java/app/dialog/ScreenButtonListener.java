package app.dialog;

import android.view.View;

import app.response.ResponseHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityImageSlider;
import android.app.Dialog;
import android.app.Activity;

/**
 * Click listener shared by several screens; kind picks the target and action.
 * 7: dismiss the dialog (CaseStatusDetail alert OK), 8: fast site save (ad, then storage check and save), 9/11: toolbar back (mouza list, mouza map), 10: toolbar close (mouza map dashboard), 12: category posts retry, 13: forgot-password button (form check), 14: image slider close.
 */
public final class ScreenButtonListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ScreenButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                ((Dialog) target).dismiss();
                return;
            case 8: {
                // Fast site save button: an ad first, then the storage check and the save.
                LiteFastwebsiteActivity activity = (LiteFastwebsiteActivity) target;
                activity.interstitial.callback = new ResponseHandler(activity, 15);
                activity.interstitial.showAd(activity);
                return;
            }
            case 9:
            case 11:
                ((Activity) target).onBackPressed();
                return;
            case 10:
                ((Activity) target).finish();
                return;
            case 12: {
                ActivityCategoryDetails activity = (ActivityCategoryDetails) target;
                activity.loadPage(activity.requestedPage);
                return;
            }
            case 13:
                ((ActivityForgotPassword) target).formValidator.validate();
                return;
            case 14:
                ((ActivityImageSlider) target).finish();
                return;
            default:
                return;
        }
    }
}
