// Shell of androidx.core's ViewPropertyAnimatorListenerAdapter (renamed): empty callbacks.
package app.animation;

import android.view.View;

public class ViewAnimationListenerAdapter implements ViewAnimationListener {
    /**
     * Takes no View, unlike the androidx adapter, whose start and end callbacks do.
     */
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    public void onAnimationCancel(View view) {
    }
}
