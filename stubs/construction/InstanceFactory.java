// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/callbacks/DispatchHandler.kt.
package construction;

public interface InstanceFactory {
    Object createInstance();
}
