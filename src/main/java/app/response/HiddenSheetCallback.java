/*
 * Cancels its CommentDeleteClick once the bottom sheet reaches the hidden state; sliding and every
 * other state are ignored.
 */
package app.response;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HiddenSheetCallback extends SheetCallback {
    public final CommentDeleteClick deleteClick;

    public HiddenSheetCallback(CommentDeleteClick bottomSheetDialog) {
        this.deleteClick = bottomSheetDialog;
    }

    @Override
    public final void onSlide(View view) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // State 5 closes the dialog
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.deleteClick.cancel();
        }
    }
}
