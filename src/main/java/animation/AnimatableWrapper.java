/*
 * Adapts an Animatable to the AnimationWrapper start and stop calls. Type 0 calls the Animatable
 * itself, and any other type casts it to AnimatedDrawable and calls that class's methods.
 */
package animation;

import android.graphics.drawable.Animatable;

import app.consent.AnimationWrapper;
import drawables.AnimatedDrawable;

public final class AnimatableWrapper extends AnimationWrapper {

    public final int type;
    public final Animatable animatable;

    public AnimatableWrapper(Animatable animatable, int type) {
        super(0);
        this.type = type;
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        switch (this.type) {
            case 0:
                this.animatable.start();
                break;
            // A type other than 0 needs an AnimatedDrawable instance, or the cast throws
            // ClassCastException.
            default:
                ((AnimatedDrawable) this.animatable).start();
                break;
        }
    }

    @Override
    public final void stop() {
        switch (this.type) {
            case 0:
                this.animatable.stop();
                break;
            default:
                ((AnimatedDrawable) this.animatable).stop();
                break;
        }
    }
}
