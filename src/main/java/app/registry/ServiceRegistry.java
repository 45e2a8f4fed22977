/*
 * An interface whose only member is one shared DefaultRegistryEntry constant, created when the
 * interface is initialized.
 */
package app.registry;

public interface ServiceRegistry {
    static DefaultRegistryEntry DEFAULT_ENTRY = new DefaultRegistryEntry();
}
