package app.feed;

import android.content.Context;
import android.view.View;

import app.callback.CommentsCallbacks;
import app.dialog.MultiTypeAdapter;
import app.models.Comment;

/**
 * Click handler for a category row. All work is delegated to the adapter's extra object.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MultiTypeAdapter holder;
    public final Comment category;

    public final int kind;

    /**
     * position is accepted but not stored.
     */
    public CategoryClickListener(MultiTypeAdapter holder, Comment category, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // There is only a default branch, so every kind value behaves the same way.
        switch (kind) {
            default:
                // extra is read at click time, so if it is still null the click does nothing. When
                // set, it must implement CommentsCallbacks and source must be a Context, or the
                // casts throw.
                if (holder.extra != null) {
                    ((CommentsCallbacks) holder.extra).showCommentMenu(category, (Context) holder.source);
                }
                return;
        }
    }
}
