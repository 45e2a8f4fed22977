// Shell of OkHttp's MediaType.parse (renamed): null when the text is not type/subtype.
package media;

import network.tls.MediaType;

public final class MediaTypeParser {
    public static MediaType parse(String text) {
        return MediaType.TYPE_PATTERN.matcher(text).lookingAt() ? new MediaType(text) : null;
    }
}
