// Shell of Okio's Source (renamed): something readable that can be closed.
package buffer;

import java.io.Closeable;

public interface ByteInput extends Closeable {
}
