/*
 * Declares a buffered byte writer that is both a RawSink and a WritableByteChannel, with typed
 * writes for numbers, raw bytes, ByteStrings and UTF-8 text; each returns a BufferedSink, so calls
 * can be chained.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends RawSink, WritableByteChannel {
    BufferedSink writeDecimalLong(long value);

    BufferedSink write(byte[] bytes);

    BufferedSink writeHexadecimalUnsignedLong(long value);

    Buffer buffer();

    @Override
    void flush();

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeByte(int value);

    BufferedSink emitCompleteSegments();

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink write(byte[] bytes, int offset, int byteCount);
}
