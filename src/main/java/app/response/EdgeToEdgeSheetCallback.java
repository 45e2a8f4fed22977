/*
 * Keeps a bottom sheet's top padding tied to the n2_2 value given at construction, and calls
 * w6.f_2.F with the sheet's window and a Boolean flag each time the sheet lays out, slides or
 * changes state. The constructor fixes lightBackground once from the layout's background colour.
 * setWindow must supply a window before any flag is passed on, and it also records
 * lightStatusBars, which is the fallback flag.
 */
package app.response;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g.a1_2;

import o0.n2_2;

public final class EdgeToEdgeSheetCallback extends SheetCallback {
    public final n2_2 insets;
    /**
     * Null when the layout has neither a tint list nor a ColorDrawable background; applyInsets
     * then falls back to lightStatusBars.
     */
    public final Boolean lightBackground;
    public boolean lightStatusBars;
    public Window window;


    public EdgeToEdgeSheetCallback(FrameLayout layout, n2_2 insets) {
        this.insets = insets;
        j8.g_2 shapeDrawable = j8.g_2.of(layout);
        // A shape drawable found by j8.g_2.of takes priority over the view's own background tint
        // list, and only the list's default colour is tested below.
        ColorStateList backgroundTint = shapeDrawable != null ? shapeDrawable.a.c : ViewCompat.getBackgroundTintList(layout);
        Boolean light = null;
        if (backgroundTint != null) {
            light = u6.a_2.O(backgroundTint.getDefaultColor());
        } else if (layout.getBackground() instanceof ColorDrawable) {
            light = u6.a_2.O(((ColorDrawable) layout.getBackground()).getColor());
        }
        this.lightBackground = light;
    }

    @Override
    public final void onLayout(View view) {
        applyInsets(view);
    }

    @Override
    public final void onSlide(View view) {
        applyInsets(view);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        applyInsets(view);
    }

    public final void applyInsets(View view) {
        int top = view.getTop();
        n2_2 insets = this.insets;
        // Worked example: with insets.e() at 48 and the sheet's top at 20, the top padding becomes
        // 48 - 20 = 28; at top 0 it becomes the full 48.
        if (top < insets.e()) {
            Window window = this.window;
            if (window != null) {
                Boolean bool = this.lightBackground;
                w6.f_2.F(window, bool == null ? this.lightStatusBars : bool.booleanValue());
            }
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = insets.e() - view.getTop();
            view.setPadding(paddingLeft, paddingTop, view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // Once the top is at or below insets.e(), the top padding returns to 0 and the saved
        // lightStatusBars flag is passed on. A sheet at top 0 with insets.e() of 0 or less is left
        // untouched.
        if (view.getTop() != 0) {
            Window window2 = this.window;
            if (window2 != null) {
                w6.f_2.F(window2, this.lightStatusBars);
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // Passing the same window again returns early, so lightStatusBars keeps its first reading.
        // A null window clears the field but leaves lightStatusBars unchanged.
        if (this.window == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            View decorView = window.getDecorView();
            a1_2 controller = new a1_2(window, decorView);
            this.lightStatusBars = ((j8.e_2) controller.b).t();
        }
    }
}
