// Shell of appcompat's AnimatedStateListDrawableCompat.Transition (renamed): start/stop, with reverse doing
// nothing and isReversed false unless a subclass says otherwise.
package app.consent;

public abstract class AnimationWrapper {
    public AnimationWrapper(int unused) {
    }

    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean isReversed() {
        return false;
    }
}
