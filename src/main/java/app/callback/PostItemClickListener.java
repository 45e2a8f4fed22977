/*
 * Click handler for parts of a post shown on the details screen. Modes 0 and 1 both open
 * ActivityComments with the post id, comment count and title, then call the interstitial ad. Any
 * other mode opens a player or an image viewer chosen by content_type.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityFullScreenImage;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityVideoPlayer;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityYoutubePlayer;
import app.models.Post;

public final class PostItemClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityPostDetails activity;
    public final Post post;

    public PostItemClickListener(ActivityPostDetails activity, Post post, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(
                        activity.getApplicationContext(),
                        ActivityComments.class
                );
                // Mode 1 sends the same three extras under the same keys, so both entry points
                // hand the comments screen identical data.
                intent.putExtra("nid", post.nid);
                intent.putExtra("count", post.comments_count);
                intent.putExtra("post_title", post.news_title);
                activity.startActivity(intent);
                activity.adsManager.showInterstitialAd();
                break;
            case 1:
                intent = new Intent(
                        activity.getApplicationContext(),
                        ActivityComments.class
                );
                intent.putExtra("nid", post.nid);
                intent.putExtra("count", post.comments_count);
                intent.putExtra("post_title", post.news_title);
                activity.startActivity(intent);
                activity.adsManager.showInterstitialAd();
                break;
            // Unlike modes 0 and 1, this path makes no interstitial ad call.
            default:
                // content_type must be non-null, since a switch on a null String throws
                // NullPointerException. The labels match case-sensitively, so Youtube would fall
                // through to the image viewer.
                switch (post.content_type) {
                    case "Upload":
                        intent = new Intent(
                                activity.getApplicationContext(),
                                ActivityVideoPlayer.class
                        );
                        // Upload videos are addressed under the base URL: base URL B and video_url
                        // clip.mp4 give B/upload/video/clip.mp4.
                        intent.putExtra("video_url", activity.sharedPref.getBaseUrl() + "/upload/video/" + post.video_url);
                        activity.startActivity(intent);
                        break;
                    case "youtube":
                        intent = new Intent(
                                activity.getApplicationContext(),
                                ActivityYoutubePlayer.class
                        );
                        // youtube posts pass video_id, not video_url.
                        intent.putExtra("video_id", post.video_id);
                        activity.startActivity(intent);
                        break;
                    case "Url":
                        intent = new Intent(
                                activity.getApplicationContext(),
                                ActivityVideoPlayer.class
                        );
                        // Url videos pass video_url as it is, with no base URL prefix.
                        intent.putExtra("video_url", post.video_url);
                        activity.startActivity(intent);
                        break;
                    // Every other content type, including an empty one, opens the news image full
                    // screen.
                    default:
                        intent = new Intent(
                                activity.getApplicationContext(),
                                ActivityFullScreenImage.class
                        );
                        intent.putExtra("image", post.news_image);
                        activity.startActivity(intent);
                        break;
                }
                break;
        }
    }
}
