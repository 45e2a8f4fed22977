// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package y2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface h_2 {
    ImageHeaderParser.ImageType d(e_2 parser) throws IOException;
}
