// Stand-in for an obfuscated ironSource SDK hash helper (the SDK is not served). It has no
// implementation here: a(String) throws, so DispatchHandler.hash takes its own MD5 path.
package com.ironsource;

public final class c9_2 {
    private c9_2() {
    }

    public static String a(String plain) {
        throw new UnsupportedOperationException("ironSource SDK not available");
    }
}
