/*
 * Owns an activity's bottom banner slot: loadBanner finds the ad container and posts step 6 of
 * UiStepRunnable to it. The pause, resume and destroy calls forward to adView only once it exists,
 * so they may be called at any time.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import app.ui.UiStepRunnable;

public final class BottomBannerAdController {
    public final Activity activity;
    public AdView adView;
    public boolean adLoaded = false;
    public FrameLayout adContainer;

    public BottomBannerAdController(Activity activity) {
        this.activity = activity;
    }

    public final void loadBanner() {
        // The activity's current layout must contain ad_view_container; otherwise this is null and
        // the post call throws.
        adContainer = activity.findViewById(R.id.ad_view_container);
        // Posting runs the step later on the UI thread instead of inside this call.
        adContainer.post(new UiStepRunnable(this, 6));
    }

    public final void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public final void pauseAd() {
        if (adView != null) {
            adView.pause();
        }
    }

    public final void resumeAd() {
        if (adView != null) {
            adView.resume();
        }
    }
}
