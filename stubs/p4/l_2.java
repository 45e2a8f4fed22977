// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package p4;

import java.io.IOException;

/** Extractor input. */
public interface l_2 {
    void q(byte[] target, int offset, int length) throws IOException;

    void g(int length) throws IOException;

    void k();
}
