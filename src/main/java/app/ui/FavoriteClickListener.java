package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.db.FavoritesStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import utils.AppUtils;

import java.util.ArrayList;

import app.models.Post;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;

/**
 * Toggles a post's favourite state, either through the details screen or directly in the store.
 * The sheet is dismissed on every path.
 */
public final class FavoriteClickListener implements View.OnClickListener {

    public final DeferredAction callback;
    public final ImageView favoriteIcon;
    public final boolean fromDetails;
    public final AppUtils host;
    public final Post news;
    public final View view;

    public FavoriteClickListener(AppUtils appUtils, boolean fromDetails, Post post, View view, ImageView favoriteIcon, DeferredAction callback) {
        this.host = appUtils;
        this.fromDetails = fromDetails;
        this.news = post;
        this.view = view;
        this.favoriteIcon = favoriteIcon;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AppUtils host = this.host;
        boolean fromDetails = this.fromDetails;
        Post post = this.news;
        // From the details screen the activity does the toggling. No message or icon change
        // happens here.
        if (fromDetails) {
            ((ActivityPostDetails) ((Activity) host.activity)).toggleFavorite(post);
        } else {
            // When no stored entry has this nid, a copy of the post is saved.
            ArrayList favorites = ((FavoritesStore) host.database).findByNid(post.nid);
            if (favorites.size() == 0) {
                ((FavoritesStore) host.database).addFavorite(new Post(
                        post.nid,
                        post.news_title,
                        post.category_name,
                        post.news_date,
                        post.news_image,
                        post.news_description,
                        post.content_type,
                        post.video_url,
                        post.video_id,
                        post.comments_count));
                Snackbar.make(this.view, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
                this.favoriteIcon.setImageResource(R.drawable.ic_favorite_white);
            } else {
                long savedNid = ((Post) favorites.get(0)).getNid();
                long postNid = post.nid;
                // Removal, the message, the icon change and the callback happen only when the
                // first stored match has the same nid.
                if (savedNid == postNid) {
                    ((FavoritesStore) host.database).removeFavorite(new Post(postNid));
                    Snackbar.make(this.view, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
                    this.favoriteIcon.setImageResource(R.drawable.ic_favorite_outline_white);
                    this.callback.run();
                }
            }
        }
        ((BottomSheetDialog) host.sheetDialog).dismiss();
    }
}
