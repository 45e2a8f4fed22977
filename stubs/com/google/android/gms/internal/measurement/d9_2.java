// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/consent/BooleanFlagSupplier and SecondaryFlagSupplier.
package com.google.android.gms.internal.measurement;

public final class d9_2 implements c9_2 {
    public static final Flag a = new Flag();

    public static final class Flag {
        public Object b() {
            return Boolean.FALSE;
        }
    }
}
