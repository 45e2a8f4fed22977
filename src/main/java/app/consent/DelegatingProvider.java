package app.consent;

import javax.inject.Provider;

/**
 * A provider that delegates each call to {@link #get} to the provider held in
 * {@link #delegate}, which is assigned after construction.
 */
public final class DelegatingProvider<T> implements BindingProvider<T> {

  public Provider<T> delegate;

  @Override
  public T get() {
    // Calling get before delegate is assigned fails with IllegalStateException.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
