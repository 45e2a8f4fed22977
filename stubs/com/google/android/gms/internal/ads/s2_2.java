// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package com.google.android.gms.internal.ads;

public final class s2_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public s2_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
