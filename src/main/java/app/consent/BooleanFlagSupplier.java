/*
 * Singleton FlagProvider whose get() reads a Boolean from the measurement library's m9_2.a holder
 * and returns it boxed as an Object.
 */
package app.consent;

import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m9_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagProvider {
    public static final BooleanFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        final List flags = FlagRegistry.flags;
        ((m9_2) (l9_2) k9_2.b.a.zza()).getClass();
        // Unboxing throws NullPointerException when b() returns null; otherwise the primitive is
        // reboxed to a Boolean.
        return ((Boolean) m9_2.a.b()).booleanValue();
    }

    static {
        INSTANCE = new BooleanFlagSupplier();
    }
}
