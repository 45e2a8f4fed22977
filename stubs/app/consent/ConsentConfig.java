// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import android.content.SharedPreferences;

public class ConsentConfig {
    public final Object lock = new Object();
    public boolean infoUpdated;
    public Store store;

    public static class Store {
        public SharedPreferences prefs;
    }
}
