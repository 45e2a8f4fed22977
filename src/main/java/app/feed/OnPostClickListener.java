/*
 * Callback PostAdapter invokes with the post whose row was tapped.
 */
package app.feed;

import app.models.Post;

public interface OnPostClickListener {
    void onPostClick(Post post);
}
