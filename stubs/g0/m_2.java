// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package g0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface m_2 {
    ClipData c();

    int j();

    ContentInfo k();

    int m();
}
