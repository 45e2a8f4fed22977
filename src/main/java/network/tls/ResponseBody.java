/*
 * Concrete response body in two forms, chosen by constructor. Kind 0 keeps a ready MediaType with
 * a SourceBuffer; kind 1 keeps a media-type string with a StreamSource. Length and source are
 * returned as stored. Only contentType differs: it returns the stored MediaType directly or parses
 * the string on each call.
 */
package network.tls;

import app.buffer.BufferedSource;
import buffer.SourceBuffer;
import buffer.StreamSource;

import java.util.regex.Pattern;

import media.MediaTypeParser;

public final class ResponseBody extends AbstractResponseBody
{
    /**
     * Set once by each constructor, it decides how content is cast in contentType: 0 means a
     * MediaType, 1 a String.
     */
    public final int kind;

    public final Object content;

    public final long length;
    public final BufferedSource bufferedSource;

    public ResponseBody(final MediaType content, final long length, final SourceBuffer bufferedSource)
    {
        super();

        this.kind = 0;
        this.content = content;
        this.length = length;
        this.bufferedSource = bufferedSource;
    }

    public ResponseBody(final String content, final long length, final StreamSource bufferedSource)
    {
        super();

        this.kind = 1;
        this.content = content;
        this.length = length;
        this.bufferedSource = bufferedSource;
    }

    @Override
    public final long contentLength()
    {
        return this.length;
    }

    @Override
    public final MediaType contentType()
    {
        final int kind = this.kind;
        final Object content = this.content;

        switch (kind)
        {
            case 0:

                return (MediaType) content;

            default:

                final String text = (String) content;
                MediaType mediaType;
                // A null string yields a null type instead of being parsed.
                if (text == null)
                {
                    mediaType = null;
                }
                else
                {
                    // Reading the pattern makes sure MediaType is initialised.
                    final Pattern pattern = MediaType.TYPE_PATTERN;
                    // The string is parsed again on every call; the result is not cached.
                    mediaType = MediaTypeParser.parse(text);
                }
                return mediaType;
        }
    }

    @Override
    public final BufferedSource source()
    {
        return this.bufferedSource;
    }
}
