package app.consent2;

import java.util.Map;

/**
 * Receives the outcome of an upload: status, error, body and headers, as HttpUploadTask collects
 * them.
 */
public interface ResponseCallback
{
    void onComplete(final String p0, final int p1, final Throwable p2, final byte[] p3, final Map p4);
}
