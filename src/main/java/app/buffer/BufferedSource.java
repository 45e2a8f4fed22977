/*
 * Declares a buffered byte reader that is both a RawSource and a ReadableByteChannel: typed reads
 * of numbers, bytes and text sit beside calls to check, skip, look ahead and match Options, and
 * most fixed-size reads declare EOFException.
 */
package app.buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends RawSource, ReadableByteChannel {
    long indexOfElement(Buffer targetBytes);

    String readUtf8Line() throws EOFException;

    int select(Options options);

    void require(long j) throws EOFException;

    long readLong() throws EOFException;

    PeekSource peek();

    void skip(long j) throws EOFException;

    Buffer buffer();

    ByteString readByteString(long j) throws EOFException;

    byte[] readByteArray();

    boolean exhausted();

    String readUtf8(long j) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);
}
