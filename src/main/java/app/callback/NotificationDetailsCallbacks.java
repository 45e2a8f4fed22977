package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.CommentSubmitListener;
import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.models.Post;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;

public final class NotificationDetailsCallbacks implements x1.j_2, OnPostClickListener, OnPostActionListener, CommentSubmitListener {

    public final ActivityNotificationDetails screen;

    public NotificationDetailsCallbacks(ActivityNotificationDetails screen) {
        this.screen = screen;
    }


    /**
     * When loading completes, the related section is shown with the suggested heading.
     */
    @Override
    public void onComplete() {
        screen.relatedLayout.setVisibility(View.VISIBLE);
        ((TextView) screen.findViewById(R.id_2.txt_related)).setText(screen.getString(R.string.txt_suggested));
    }

    /**
     * A tapped post opens a new ActivityNotificationDetails on top of this one rather than
     * reloading it. Ad handling follows startActivity.
     */
    @Override
    public void onPostClick(Post post) {
        Intent intent = new Intent(screen.getApplicationContext(), ActivityNotificationDetails.class);
        intent.putExtra("key.EXTRA_OBJC", post);
        screen.startActivity(intent);
        screen.showInterstitialAd();
        screen.adsManager.destroyBannerAd();
    }

    @Override
    public void onPostAction(Post post) {
        screen.tools.showBottomSheetDialog(screen.parentView, post, false, new l4.d_2(4));
    }

    /**
     * The shimmer is shown and content hidden before loadData, so the placeholder covers the
     * reload.
     */
    @Override
    public void d() {
        screen.shimmerLayout.setVisibility(View.VISIBLE);
        screen.shimmerLayout.b();
        screen.contentView.setVisibility(View.GONE);
        screen.loadData();
    }
}
