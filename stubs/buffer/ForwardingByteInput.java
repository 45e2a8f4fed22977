// Shell of Okio's ForwardingSource (renamed): closing it closes the wrapped input.
package buffer;

import java.io.IOException;

public abstract class ForwardingByteInput implements ByteInput {
    public final ByteInput delegate;

    public ForwardingByteInput(ByteInput delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
