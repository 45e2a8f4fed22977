// Stand-in for UMP's obfuscated per-process component holder (user-messaging-platform is not served):
// a(context).h.zzb() yields the one consent-information stand-in (s0_2).
package app.consent;

import android.content.Context;

public final class d_2 {
    private static d_2 instance;

    public final Provider h = new Provider();

    public static synchronized d_2 a(Context context) {
        if (instance == null) instance = new d_2();
        return instance;
    }

    public static final class Provider {
        private final s0_2 info = new s0_2();

        public s0_2 zzb() {
            return info;
        }
    }
}
