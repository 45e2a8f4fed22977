// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package app.response;

import android.view.View;

public abstract class SheetCallback {
    public void onLayout(View view) {
    }

    public void onSlide(View view) {
    }

    public void onStateChanged(View view, int newState) {
    }
}
