// Shell of an Okio BufferedSource implementation (renamed) handed to network/tls/ResponseBody.
package buffer;

import app.buffer.BufferedSource;

public abstract class StreamSource implements BufferedSource {
}
