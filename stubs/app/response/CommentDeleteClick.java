// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package app.response;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Bottom sheet dialog. */
public class CommentDeleteClick extends android.app.Dialog {
    public EdgeToEdgeSheetCallback edgeToEdgeCallback;
    public BottomSheetBehavior<FrameLayout> behavior;
    public FrameLayout container;

    public CommentDeleteClick(Context context) {
        super(context);
    }
}
