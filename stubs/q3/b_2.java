// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package q3;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    public static void c(ByteBuffer buffer) {
    }
}
