// Shell of androidx's AnimatedVectorDrawableCompat (renamed): an Animatable drawable.
package drawables;

import android.graphics.drawable.Animatable;

public abstract class AnimatedDrawable implements Animatable {
}
