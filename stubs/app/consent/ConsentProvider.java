// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

public class ConsentProvider implements Provider2<Object> {
    public Provider2<?> settingsProvider;
    public Provider2<?> factoryProvider;

    @Override
    public Object get() {
        return null;
    }
}
