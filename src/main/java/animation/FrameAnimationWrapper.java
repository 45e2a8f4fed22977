/*
 * Plays an AnimationDrawable's frames with an ObjectAnimator that sets the drawable's
 * "currentIndex" property from the first frame to the last, or from the last to the first when
 * invert is set. A FrameInterpolator built from the same drawable supplies both the timing curve
 * and the total duration. Start, stop and reverse pass straight to that animator.
 */
package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import app.consent.AnimationWrapper;
import compat.AnimatorHelper;

public final class FrameAnimationWrapper extends AnimationWrapper {

    public final ObjectAnimator animator;

    /**
     * Only stored and returned by isReversed; it does not change which way the animator runs.
     */
    public final boolean reversed;

    public FrameAnimationWrapper(AnimationDrawable animation, boolean invert, boolean reversed) {
        super(0);
        // Example: with 5 frames the index runs 0 to 4, or 4 to 0 when invert is true.
        int frames = animation.getNumberOfFrames();
        int start = 0;
        if (invert) {
            start = frames - 1;
        }
        int end = 0;
        if (!invert) {
            end = frames - 1;
        }
        final FrameInterpolator interpolator = new FrameInterpolator(animation, invert);
        final ObjectAnimator animator = ObjectAnimator.ofInt(animation, "currentIndex", start, end);
        AnimatorHelper.setAutoCancel(animator, true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = animator;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        // cancel leaves the drawable on whatever frame it had reached.
        this.animator.cancel();
    }

    @Override
    public final boolean isReversed() {
        return this.reversed;
    }
}
