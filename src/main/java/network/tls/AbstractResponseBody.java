/*
 * Base for response bodies: subclasses supply the media type, length and source, and close quietly
 * closes whatever source() returns.
 */
package network.tls;

import app.buffer.BufferedSource;

import okhttp3.internal.Util;

import java.io.Closeable;

public abstract class AbstractResponseBody implements Closeable
{
    public BodyOwner owner;

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close()
    {
        Util.closeQuietly(source());
    }
}
