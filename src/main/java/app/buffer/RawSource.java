/*
 * Minimal closeable byte source: read takes a Buffer sink and a long count, and timeout supplies a
 * Timeout.
 */
package app.buffer;

import java.io.Closeable;

public interface RawSource extends Closeable {
	long read(Buffer sink, long j);

	Timeout timeout();
}
