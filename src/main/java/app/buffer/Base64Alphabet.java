package app.buffer;

import com.google.android.gms.internal.ads.t71;

public abstract class Base64Alphabet {
    public static final byte[] encodeMap;

    static {
			// Reading the field initializes ByteString before the tables are built.
			ByteString defaultValue = ByteString.DEFAULT;
			// Standard alphabet, with + and / as the final two symbols.
			encodeMap = t71.B("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
			t71.B("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
