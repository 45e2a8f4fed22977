// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package x2;

import java.nio.ByteBuffer;

public final class e_2 {
    public ByteBuffer d;
}
