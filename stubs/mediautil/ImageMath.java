// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package mediautil;

import android.os.Build;

public final class ImageMath {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
