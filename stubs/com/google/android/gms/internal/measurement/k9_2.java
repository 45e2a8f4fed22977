// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/consent/BooleanFlagSupplier and SecondaryFlagSupplier.
package com.google.android.gms.internal.measurement;

public final class k9_2 {
    public static final k9_2 b = new k9_2();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return new m9_2();
        }
    }
}
