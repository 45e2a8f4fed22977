/*
 * Serves the buttons for a notification's post: opening its comments, toggling it as a favorite,
 * and opening its action sheet, chosen by the action code passed in. Codes 0 and 1 do the same
 * thing, and any code above 2 or below 0 opens the sheet.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.actions.DialogNoopListener;
import com.google.android.material.snackbar.Snackbar;
import app.models.Post;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;

public final class NotificationPostClick implements View.OnClickListener {
    public final ActivityNotificationDetails activity;
    public final Post post;
    public final int action;

    public NotificationPostClick(ActivityNotificationDetails activity, Post post, int action) {
        this.action = action;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The comments screen gets the post id, comment count and title under nid, count
                // and post_title. The interstitial is shown after that screen starts, with no load
                // call here, unlike CategoryDetailsCallbacks.
                Intent intent = new Intent(activity.getApplicationContext(), ActivityComments.class);
                intent.putExtra("nid", post.nid);
                intent.putExtra("count", post.comments_count);
                intent.putExtra("post_title", post.news_title);
                activity.startActivity(intent);
                activity.adsManager.showInterstitialAd();
                break;
            }
            case 1: {
                Intent intent = new Intent(activity.getApplicationContext(), ActivityComments.class);
                intent.putExtra("nid", post.nid);
                intent.putExtra("count", post.comments_count);
                intent.putExtra("post_title", post.news_title);
                activity.startActivity(intent);
                activity.adsManager.showInterstitialAd();
                break;
            }
            case 2: {
                // toggle the post in the favorites
                ArrayList list = activity.databaseHandler.findByNid(post.nid);
                // No stored row with this nid means the post is not a favorite yet. A copy of its
                // ten fields is saved, and the icon switches to the filled heart.
                if (list.size() == 0) {
                    activity.databaseHandler.addFavorite(new Post(post.nid, post.news_title, post.category_name, post.news_date, post.news_image,
                            post.news_description, post.content_type, post.video_url, post.video_id, post.comments_count));
                    Snackbar.make(activity.parentView, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite_white);
                } else {
                    long savedNid = ((Post) list.get(0)).getNid();
                    long postNid = post.nid;
                    // Only the first match is compared. The Post used for removal carries just the
                    // nid, and the icon returns to the outline heart.
                    if (savedNid == postNid) {
                        activity.databaseHandler.removeFavorite(new Post(postNid));
                        Snackbar.make(activity.parentView, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
                        activity.favoriteButton.setImageResource(R.drawable.ic_favorite_outline_white);
                    }
                }
                break;
            }
            default:
                // Passes true where the category list passes false, with listener code 6.
                activity.tools.showBottomSheetDialog(activity.parentView, post, true, new DialogNoopListener(6));
                break;
        }
    }
}
