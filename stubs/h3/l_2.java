// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package h3;

import java.io.IOException;

public interface l_2 {
    int e() throws IOException;

    long b(long byteCount) throws IOException;

    short h() throws IOException;

    int f(byte[] buffer, int byteCount) throws IOException;
}
