/*
 * Callback PostAdapter invokes with the post whose overflow button was tapped.
 */
package app.feed;

import app.models.Post;

public interface OnPostActionListener {
    void onPostAction(Post post);
}
