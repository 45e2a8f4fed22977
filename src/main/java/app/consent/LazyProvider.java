package app.consent;

import javax.inject.Provider;

/**
 * A thread-safe implementation of a scoped provider.
 *
 * <p>If {@link #get} is invoked recursively, a circular dependency is likely to exist.
 */
public final class LazyProvider<T> implements Provider<T> {
  /**
   * A private sentinel that no provided value can equal, so a null result can still be cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider<T> delegate;

  public LazyProvider(BindingProvider<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> Provider<T> of(BindingProvider<T> delegate) {
    if ((Object) delegate instanceof LazyProvider) {
      // Already lazy. Return the provider directly.
      return delegate;
    }
    return new LazyProvider<>(delegate);
  }

  @Override
  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider.
  public T get() {
    Object result = instance;
    // Double-checked locking. The unlocked read is valid because instance is volatile, so a stored
    // result is seen by all threads.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // The lock is reentrant, so this call may come back into get on the same thread. The
          // recheck of instance below detects that.
          result = delegate.get();
          Object value = instance;

          // A recursive dependency is likely to exist if the instance is changed by a
          // recursive call.
          if (value != UNINITIALIZED && value != result) {
            throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
              + value
              + " & "
              + result
              + ". This is likely due to a circular "
              + "dependency.");
          }

          instance = result;

          // We no longer need a reference to the provider. Let it be GC'd
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
