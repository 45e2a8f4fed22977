/*
 * Turns view animation callbacks into work for one of two owners, chosen by the constructor. For
 * an animator group, the first start is passed on to the group's listener once. Ends are then
 * counted until they match the number of animators, and at that point the listener gets a single
 * end and the group is marked as not running. For a widget, start makes its view visible, and end
 * applies the stored visibility unless a cancel came first.
 */
package app.actionbar;

import android.view.View;

import androidx.appcompat.widget.i4_2;

import app.animation.ViewAnimationListener;
import app.animation.ViewAnimationListenerAdapter;

// kind 0 reports to an animator group, kind 1 sets the visibility of a widget's view
public final class AnimationListener extends ViewAnimationListenerAdapter {

    /**
     * Kind 0: whether start has already been passed on for the current run. Kind 1: set by a
     * cancel so that end leaves the visibility alone.
     */
    public boolean started;
    public final Object owner;
    /**
     * Kind 0: the number of ends seen so far in this run. Kind 1: the visibility value applied
     * when the animation ends.
     */
    public int count;
    public final int kind;

    @Override
    public final void onAnimationCancel(View view) {
        switch (this.kind) {
            case 1:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        int kind = this.kind;
        Object object = this.owner;
        switch (kind) {
            case 0:
                AnimatorGroup group = (AnimatorGroup) object;
                if (!this.started) {
                    this.started = true;
                    ViewAnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationStart();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((i4_2) object).a.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        Object object = this.owner;
        switch (kind) {
            case 0:
                AnimatorGroup group = (AnimatorGroup) object;
                // Example: with three animators, the third end makes size 3, which fires the group
                // end and resets count and started so the same group can run again.
                int size = this.count + 1;
                this.count = size;
                if (size == group.animators.size()) {
                    ViewAnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    this.count = 0;
                    this.started = false;
                    group.running = false;
                    return;
                }
                return;
            default:
                if (!this.started) {
                    ((i4_2) object).a.setVisibility(this.count);
                    return;
                }
                return;
        }
    }

    public AnimationListener(AnimatorGroup animatorGroup) {
        this.kind = 0;
        this.started = false;
        this.owner = animatorGroup;
        this.count = 0;
    }

    /**
     * started keeps its default of false, so end applies the visibility unless onAnimationCancel
     * ran first.
     */
    public AnimationListener(i4_2 widget, int visibility) {
        this.kind = 1;
        this.owner = widget;
        this.count = visibility;
    }
}
