// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/consent/BooleanFlagSupplier and SecondaryFlagSupplier.
package app.consent;

public interface FlagProvider {
    Object get();
}
