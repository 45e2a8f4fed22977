// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/VersionedProviderFactory.java (a Kotlin-stdlib-like platform
// implementations factory).
package app.base;

public abstract class BaseProviderFactory {
    public random.RandomGenerator defaultRandomGenerator() {
        return null;
    }
}
