// Shell of Okio's Timeout (renamed); nothing of it is called.
package app.buffer;

public class Timeout {
}
