// Shell of appcompat's ObjectAnimatorCompat helper (renamed): setAutoCancel on the animator.
package compat;

import android.animation.ObjectAnimator;

public final class AnimatorHelper {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
