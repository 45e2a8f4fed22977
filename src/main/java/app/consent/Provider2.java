package app.consent;

/**
 * Supplies a T on each get call. Whether the value is shared or new depends on the implementation.
 */
public interface Provider2<T> {
    T get();
}
