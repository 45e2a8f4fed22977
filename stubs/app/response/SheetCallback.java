// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package app.response;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public void onLayout(View view) {
    }

    public void onSlide(View view) {
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        onSlide(view);
    }

    public void onStateChanged(View view, int newState) {
    }
}
