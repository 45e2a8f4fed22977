/*
 * Routes a tap on a post row or its overflow button to the matching PostAdapter listener field,
 * passing the post captured when the row was bound.
 */
package app.feed;

import android.view.View;

import app.models.Post;

public final class PostActionListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final Post post;

    public final int kind; // 0 = item click, otherwise overflow action

    public PostActionListener(PostAdapter adapter, Post post, int index, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The listener field is read at click time and a null one makes the tap a no-op,
                // so listeners may be set after binding.
                if (adapter.postClickListener != null) {
                    adapter.postClickListener.onPostClick(post);
                }
                return;
            default:
                if (adapter.postActionListener != null) {
                    adapter.postActionListener.onPostAction(post);
                }
                return;
        }
    }
}
