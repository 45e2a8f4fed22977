/*
 * Bundles four callbacks for ActivityNotificationDetails in one object. A deferred run reveals the
 * related-posts section with a suggested title, a post click opens a fresh details screen for that
 * post, a post action opens a bottom sheet, and a pull-to-refresh swaps to the shimmer placeholder
 * and reloads. Each one acts only through the screen's fields and methods and keeps no state of
 * its own.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.DeferredAction;
import app.actions.DialogNoopListener;
import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.models.Post;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;

public final class NotificationDetailsCallbacks implements SwipeRefreshLayout.OnRefreshListener, OnPostClickListener, OnPostActionListener, DeferredAction {

    public final ActivityNotificationDetails screen;

    public NotificationDetailsCallbacks(ActivityNotificationDetails screen) {
        this.screen = screen;
    }


    @Override
    public void run() {
        screen.relatedLayout.setVisibility(View.VISIBLE);
        ((TextView) screen.findViewById(R.id.txt_related)).setText(screen.getString(R.string.txt_suggested));
    }

    @Override
    public void onPostClick(Post post) {
        // Opens another instance of this same activity, so following related posts stacks one
        // details screen per tap.
        Intent intent = new Intent(screen.getApplicationContext(), ActivityNotificationDetails.class);
        intent.putExtra("key.EXTRA_OBJC", post);
        screen.startActivity(intent);
        // The ad calls come after startActivity, so the new screen is already launching when the
        // interstitial is shown and this screen's banner is destroyed.
        screen.showInterstitialAd();
        screen.adsManager.destroyBannerAd();
    }

    @Override
    public void onPostAction(Post post) {
        screen.tools.showBottomSheetDialog(screen.parentView, post, false, new DialogNoopListener(4));
    }

    @Override
    public void onRefresh() {
        screen.shimmerLayout.setVisibility(View.VISIBLE);
        screen.shimmerLayout.startShimmer();
        // Content stays hidden while loadData runs; showing it again and stopping the shimmer are
        // left to the screen.
        screen.contentView.setVisibility(View.GONE);
        screen.loadData();
    }
}
