// Shell of Okio's PeekSource (renamed); nothing of it is called.
package app.buffer;

public class PeekSource {
}
