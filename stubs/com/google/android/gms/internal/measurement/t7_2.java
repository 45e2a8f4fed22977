// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package com.google.android.gms.internal.measurement;

public final class t7_2 {
    public static final t7_2 b = new t7_2();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return new u7_2();
        }
    }
}
