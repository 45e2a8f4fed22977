/*
 * Handles a click on a feed row for NewsFeedAdapter: mode 0 opens the post's details screen and
 * then shows an interstitial ad, and any other mode opens the post's action bottom sheet. Both
 * paths read the adapter's handler fields at click time, so a handler set after binding still
 * takes effect.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.models.Post;
import app.actions.DialogNoopListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

public final class PostClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsFeedAdapter adapter;
    public final Post post;

    public PostClickListener(NewsFeedAdapter newsFeedAdapter, Post post, int position, int mode) {
        this.mode = mode;
        this.adapter = newsFeedAdapter;
        this.post = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Post clickedPost = this.post;
        NewsFeedAdapter newsFeedAdapter = this.adapter;
        switch (mode) {
            case 0:
                PageBridge pageBridge = newsFeedAdapter.detailsHandler;
                if (pageBridge != null) {
                    VideoFragment videoFragment = pageBridge.fragment;
                    Intent intent = new Intent(videoFragment.activity, ActivityPostDetails.class);
                    // The post travels to ActivityPostDetails under the "key.EXTRA_OBJC" key,
                    // which the receiving screen must read back.
                    intent.putExtra("key.EXTRA_OBJC", clickedPost);
                    // The casts that follow require the fragment's activity to be a MainActivity;
                    // the interstitial is shown only after the details activity has been started.
                    videoFragment.startActivity(intent);
                    ((MainActivity) videoFragment.activity).adManager.showInterstitialAd();
                    ((MainActivity) videoFragment.activity).releaseAds();
                }
                break;
            // Every nonzero mode lands here, not only 1.
            default:
                PageBridge menuBridge = newsFeedAdapter.menuHandler;
                if (menuBridge != null) {
                    VideoFragment menuFragment = menuBridge.fragment;
                    menuFragment.postActionHandler.showBottomSheetDialog(menuFragment.activity.findViewById(R.id.coordinator_layout), clickedPost, false, new DialogNoopListener(19));
                }
                break;
        }
    }
}
