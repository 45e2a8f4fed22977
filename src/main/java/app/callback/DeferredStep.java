package app.callback;

import com.google.android.ump.ConsentInformation;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;

/**
 * Small deferred steps, kind picks the target. 10: the YouTube player was resumed, its custom
 * controls and panel are hidden again. 12: the consent information of the news home is up to date
 * (nothing more to do: the consent stand-in needs no form). 3, 8: transport scheduler steps of a
 * library (app/feed/SearchTask default branch), not reached by the app.
 */
public final class DeferredStep implements Runnable, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object target;
    public final int kind;

    public DeferredStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            ActivityYoutubePlayer player = (ActivityYoutubePlayer) target;
            player.customControls.setVisibility(android.view.View.GONE);
            player.panelView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        run();
    }
}
