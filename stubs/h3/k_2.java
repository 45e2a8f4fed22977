// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package h3;

import java.io.IOException;

public final class k_2 extends IOException {
    public k_2() {
    }
}
