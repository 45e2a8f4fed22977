package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.widget.LinearLayout;

import app.callback.NotificationDetailsCallbacks;
import app.callback.NotificationDetailsClick;
import app.callback.NotificationPostClick;
import app.models.Post;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import utils.AppUtils;

/**
 * A post opened from a notification (extra "id", the post id) or from its related list (extra
 * "key.EXTRA_OBJC"): the post details screen, with the notification screen's own handlers.
 */
public class ActivityNotificationDetails extends ActivityPostDetails {

    public LinearLayout contentView;
    public AppUtils tools;

    @Override
    public Post readPost() {
        contentView = mainContent;
        tools = appUtils;
        long id = getIntent().getLongExtra("id", 0);
        return id > 0 ? new Post(id) : super.readPost();
    }

    /** Font size 1, favourite, action sheet, retry 0, pull to refresh. */
    @Override
    public void bindActions() {
        findViewById(R.id.btn_font_size).setOnClickListener(new NotificationDetailsClick(this, 1));
        findViewById(R.id.failed_retry).setOnClickListener(new NotificationDetailsClick(this, 0));
        swipeRefresh.setOnRefreshListener(new NotificationDetailsCallbacks(this));
    }

    @Override
    public void displayPost(Post post) {
        super.displayPost(post);
        findViewById(R.id.btn_comment).setOnClickListener(new NotificationPostClick(this, post, 0));
        findViewById(R.id.txt_comment_count).setOnClickListener(new NotificationPostClick(this, post, 1));
        favoriteButton.setOnClickListener(new NotificationPostClick(this, post, 2));
        findViewById(R.id.btn_overflow).setOnClickListener(new NotificationPostClick(this, post, 3));
    }

    public void loadData() {
        requestPostData();
    }

    /** Retry after a failed load. */
    public void performPrimaryAction() {
        loadData();
    }

    public void showInterstitialAd() {
        adsManager.showInterstitialAd();
    }

}
