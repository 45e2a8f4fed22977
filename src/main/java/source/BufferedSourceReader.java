/*
 * readByteString calls source.r with the current budget, subtracts each returned chunk's length
 * from remaining, and passes non-empty chunks to sink.b. It returns sink.d() on the first empty
 * chunk.
 */
package source;

import java.io.EOFException;

import app.buffer.h_2;
import network.tls.x_2;
import network.tls.y_2;

public final class BufferedSourceReader {
    public final h_2 source;
    /**
     * Starts at 256 * 1024 = 262144 and is never reset, so a later call starts with whatever
     * budget earlier calls left.
     */
    public long remaining = 256 * 1024;

    public BufferedSourceReader(h_2 source) {
        this.source = source;
    }

    // Collects lines until an empty one; the total length read is bounded by remaining.
    public final y_2 readByteString() throws EOFException {
        x_2 sink = new x_2();
        while (true) {
            String chunk = source.r(remaining);
            remaining = remaining - ((long) chunk.length());
            if (!(chunk.length() == 0)) {
                sink.b(chunk);
            } else {
                return sink.d();
            }
        }
    }
}
