// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/version/MultiTypeWrapper.java.
package app.consent;

import android.os.Bundle;

public class o2_2 {
    public void E(long timestamp, Long value, String origin, String name) {
    }

    public void w(long timestamp, Bundle params, String origin, String name) {
    }

    public void v() {
    }
}
