// Shell of Okio's BufferedSource (R8 name): r(limit) = readUtf8LineStrict(limit).
package app.buffer;

import java.io.EOFException;

public interface h_2 {
    String r(long limit) throws EOFException;
}
