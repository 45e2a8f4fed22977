// Shell of appcompat's ViewPropertyAnimatorCompatSet (renamed): its animators, listener and running flag.
package app.actionbar;

import java.util.ArrayList;

import app.animation.ViewAnimationListener;

public final class AnimatorGroup {
    public final ArrayList animators = new ArrayList();
    public ViewAnimationListener listener;
    public boolean running;
}
