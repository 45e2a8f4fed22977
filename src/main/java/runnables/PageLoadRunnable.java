/*
 * Runnable that requests one page of a category's posts and hands the reply to
 * CategoryPostsCallback.
 */
package runnables;

import api.NewsApi;
import app.callback.CategoryPostsCallback;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityCategoryDetails;

/** Fetches one page (10 posts) of the category shown by ActivityCategoryDetails (kind 1). */
public final class PageLoadRunnable implements Runnable {

    public final ActivityCategoryDetails activity;
    public final long page;
    public final int kind;

    public PageLoadRunnable(ActivityCategoryDetails activity, long page, int kind) {
        this.activity = activity;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The call is stored in activity.loadTask before it is enqueued, so the screen holds the
        // pending request; the base URL is read from preferences on every run.
        activity.loadTask = NewsApi.create(activity.sharedPref.getBaseUrl())
                .getCategoryPosts(activity.category.cid, page, 10);
        activity.loadTask.enqueue(new CategoryPostsCallback(activity, page));
    }
}
