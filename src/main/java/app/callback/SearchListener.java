package app.callback;

import android.content.Intent;
import android.util.Log;

import app.feed.OnAdLoadListener;
import app.feed.OnPostActionListener;
import app.feed.OnPostClickListener;
import app.actions.DialogNoopListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import app.models.Post;

/** Listens to paging and item events of the search results. */
public final class SearchListener implements OnAdLoadListener, OnPostClickListener, OnPostActionListener {

    public final ActivitySearch activity;

    public SearchListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onAdIndex(int position) {
        Log.d("page", "currentPage: " + position);
        // The next page is requested only when position is not 0 and loadFailures exceeds count
        // minus position; otherwise loading is marked finished. For example, count 20, position 2
        // and loadFailures 19 give 19 > 18, so page 3 is requested.
        if (activity.loadFailures > activity.resultAdapter.getItemCount() - position && position != 0) {
            // calling next pending job
            activity.performSearch(position + 1);
        } else activity.resultAdapter.removeNullItems();
    }

    @Override
    public void onPostClick(Post obj) {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityPostDetails.class);
        intent.putExtra("key.EXTRA_OBJC", obj);
        activity.startActivity(intent);
        // After the details screen starts, an interstitial is loaded and then the show is
        // requested.
        activity.adManager.loadInterstitialAd();
        activity.adManager.showInterstitialAd();
    }

    @Override
    public void onPostAction(Post obj) {
        activity.appUtils.showBottomSheetDialog(activity.parentView, obj, false, new DialogNoopListener(10));
    }
}
