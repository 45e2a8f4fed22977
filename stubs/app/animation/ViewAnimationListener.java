// Shell of androidx.core's ViewPropertyAnimatorListener as the renamed code calls it.
package app.animation;

public interface ViewAnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
