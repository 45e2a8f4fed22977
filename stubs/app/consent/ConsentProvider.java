// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import javax.inject.Provider;

public class ConsentProvider implements Provider<Object> {
    public Provider<?> settingsProvider;
    public Provider<?> factoryProvider;

    @Override
    public Object get() {
        return null;
    }
}
