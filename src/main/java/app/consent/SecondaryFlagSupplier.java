/*
 * Supplies a boolean flag through FlagProvider: get() casts the result of b9_2.b.a.zza(), then
 * reads d9_2.a.b(), and one INSTANCE is built at class load.
 */
package app.consent;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d9_2;

/**
 * Same pattern as BooleanFlagSupplier. Unboxing throws if d9_2.a.b() yields null.
 */
public final class SecondaryFlagSupplier implements FlagProvider {
    public static final SecondaryFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        ((d9_2) (c9_2) b9_2.b.a.zza()).getClass();
        // The primitive is autoboxed, since get() returns Object.
        return ((Boolean) d9_2.a.b()).booleanValue();
    }

    static {
        INSTANCE = new SecondaryFlagSupplier();
    }
}
