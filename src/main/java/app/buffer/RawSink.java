/*
 * Minimal byte destination: write takes a Buffer and a byte count, and flush, close and timeout
 * complete the contract.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface RawSink extends Closeable, Flushable {
    @Override
    void close();

    Timeout timeout();

    @Override
    void flush();

	void write(Buffer source, long byteCount);
}
