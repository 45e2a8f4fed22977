// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package h3;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

public interface f0_2 {
    void n(MediaExtractor extractor, Object data);

    void p(MediaMetadataRetriever retriever, Object data);
}
