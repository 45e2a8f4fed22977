// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package kb;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
