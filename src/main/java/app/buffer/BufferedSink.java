package app.buffer;

import java.nio.channels.WritableByteChannel;

/**
 * Write methods return a BufferedSink so calls can be chained. buffer() exposes the underlying
 * Buffer.
 */
public interface BufferedSink extends RawSink, WritableByteChannel {
    BufferedSink writeDecimalLong(long j);

    BufferedSink write(byte[] bytes);

    BufferedSink writeHexadecimalUnsignedLong(long j);

    Buffer buffer();

    @Override
    void flush();

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int i);

    BufferedSink writeByte(int i);

    BufferedSink emitCompleteSegments();

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String str);

    BufferedSink write(byte[] bytes, int i, int i2);
}
