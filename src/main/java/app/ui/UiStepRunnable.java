/*
 * Runs one deferred UI step chosen by kind, with target cast to the type that kind expects; a
 * wrong pairing fails with ClassCastException. Kinds 5 and 6 build an adaptive banner through
 * loadBanner and store it on the controller, and 7 starts a native ad load. The other kinds finish
 * or start news screens, refresh an avatar or send a forgot-password call. Unknown kinds return
 * without doing anything.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.BottomBannerAdController;
import app.ads.NativeAdHolder;
import app.ads.NativeAdTemplateListener;
import app.ads.TopBannerAdController;
import android.content.Intent;
import api.NewsApi;
import app.callback.EditProfileCallback;
import app.callback.ForgotPasswordCallback;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityEditProfile;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Multi-purpose Runnable (target, kind). Kind 5: the top banner load, 6: the bottom banner load
 * (posted on the controller's ad_view_container), 7: the native ad load of a NativeAdHolder. The
 * news screens' kinds (8 and up) are told apart the same way.
 */
public final class UiStepRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public UiStepRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                TopBannerAdController controller = (TopBannerAdController) target;
                // adView is stored at once, before the load finishes; the listener sets adLoaded
                // only when a load succeeds.
                controller.adView = loadBanner(controller.activity, controller.adContainer, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        controller.adLoaded = true;
                    }
                });
                return;
            }
            case 6: {
                BottomBannerAdController controller = (BottomBannerAdController) target;
                controller.adView = loadBanner(controller.activity, controller.adContainer, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        controller.adLoaded = true;
                    }
                });
                return;
            }
            case 7: {
                NativeAdHolder holder = (NativeAdHolder) target;
                // The native unit id comes from a string resource, and NativeAdTemplateListener
                // receives the loaded ad for this holder.
                AdLoader adLoader = new AdLoader.Builder(holder.activity, holder.activity.getString(R.string.AdMob_Native))
                        .forNativeAd(new NativeAdTemplateListener(holder))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
                return;
            }
            // News: 8 logout done on the profile screen, 9/10/11 profile / avatar / password
            // updated, 12 forgot-password request, 15/16 logout done on the settings screen,
            // 17 splash done (news home with the launch extras), 18 news home after a forced logout.
            case 8: {
                ActivityEditProfile profile = (ActivityEditProfile) target;
                // The progress dialog is dismissed before finish so its window does not stay tied
                // to the closing activity.
                profile.progressDialog.dismiss();
                profile.finish();
                return;
            }
            case 9:
            case 10:
            case 11: {
                // Here target is the callback, not the screen; the screen is reached through the
                // callback's profile field.
                ActivityEditProfile profile = ((EditProfileCallback) target).profile;
                profile.setProgressVisible(false);
                // Kind 11 shows the password text, while 9 and 10 share the profile text;
                // profile::finish is handed to the dialog helper as the step to run.
                String message = profile.getString(kind == 11 ? R.string.msg_password_changed : R.string.msg_profile_updated);
                ActivityEditProfile.showMessageDialog(profile, message, profile::finish);
                return;
            }
            case 12: {
                ActivityForgotPassword activity = (ActivityForgotPassword) target;
                // The base URL is read at run time from the activity's provider and sent with the
                // activity's emailText; ForgotPasswordCallback with 0 handles the reply.
                NewsApi.create(activity.baseUrlProvider.getBaseUrl())
                        .forgotPassword(activity.emailText)
                        .enqueue(new ForgotPasswordCallback(activity, 0));
                return;
            }
            case 15:
            case 16: {
                ActivitySettings settings = (ActivitySettings) target;
                settings.loadingDialog.dismiss();
                settings.finish();
                return;
            }
            case 17: {
                ActivitySplash splash = (ActivitySplash) target;
                Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
                // Launch extras are copied only when present, so the news home gets the same
                // bundle the splash was opened with; the splash then finishes so back does not
                // return to it.
                if (splash.getIntent().getExtras() != null) {
                    intent.putExtras(splash.getIntent().getExtras());
                }
                splash.startActivity(intent);
                splash.finish();
                return;
            }
            case 18:
                ((MainActivity) target).updateProfileImage();
                return;
            default:
                return;
        }
    }

    /**
     * An adaptive banner as wide as the container (the screen width while the container has not
     * been measured), put into the container and loaded.
     */
    private static AdView loadBanner(Activity activity, FrameLayout container, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.AdMob_Banner));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // getWidth is 0 before layout, so the screen width stands in. For example, 1080 px at
        // density 2.75 gives 392.7, and the cast truncates that to 392 dp.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        int adWidth = (int) (widthPixels / metrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.setAdListener(listener);
        // Old views are cleared first, so a repeated run leaves only the new banner in the
        // container.
        container.removeAllViews();
        container.addView(adView);
        // The load starts only after the view is in the container.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
