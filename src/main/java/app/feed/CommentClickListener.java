/*
 * Passes a click on a comment row to the adapter's extra object so it can show the menu for that
 * comment.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import app.callback.CommentsCallbacks;
import app.dialog.MultiTypeAdapter;
import app.models.Comment;

/**
 * Click handler for a comment row. All work is delegated to the adapter's extra object.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Comment comment;

    public final int kind;

    public CommentClickListener(MultiTypeAdapter adapter, Comment comment, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Every kind value takes the default branch, so kind does not change what a click does.
        switch (kind) {
            default:
                // With extra null the click does nothing; otherwise extra must be a
                // CommentsCallbacks and source a Context, or the casts throw.
                if (adapter.extra != null) {
                    ((CommentsCallbacks) adapter.extra).showCommentMenu(comment, (Context) adapter.source);
                }
                return;
        }
    }
}
