package app.handlers;

import java.util.Map;

/**
 * Receives the outcome of an upload: status, error, body and headers, as HttpRequestTask collects
 * them.
 */
public interface UploadCallback
{
    void onComplete(final String appId, final int status, final Throwable error, final byte[] body, final Map headers);
}
