// Shell of Okio's ByteString (renamed): its bytes (a) and the empty DEFAULT instance.
package app.buffer;

public class ByteString {
    public static final ByteString DEFAULT = new ByteString(new byte[0]);

    public final byte[] a;

    public ByteString(byte[] data) {
        this.a = data;
    }
}
