// Shell of Okio's Buffer (renamed); nothing of it is called.
package app.buffer;

public class Buffer {
}
