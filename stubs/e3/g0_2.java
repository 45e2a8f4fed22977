// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package e3;

import android.net.Uri;

public interface g0_2 {
    com.bumptech.glide.load.data.e_2 v(Uri uri);
}
