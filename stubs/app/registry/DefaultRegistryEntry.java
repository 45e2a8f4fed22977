// Shell of an unidentified library's default entry (app/registry/ServiceRegistry holds one); nothing of it is called.
package app.registry;

public final class DefaultRegistryEntry {
}
