package app.buffer;

import loaders.SliderDatabase;

public abstract class Base64Alphabet {
    public static final byte[] encodeMap;

    static {
			// Reading the field initializes ByteString before the tables are built.
			ByteString defaultValue = ByteString.DEFAULT;
			// Standard alphabet, with + and / as the final two symbols.
			encodeMap = SliderDatabase.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
			SliderDatabase.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
