/*
 * Presents one stored element as a fixed collection. Size is 1, iteration yields the element once,
 * and contains, hashCode and toString all delegate to it.
 */
package app.consent;

import java.util.Iterator;

/**
 * An immutable collection with exactly one element.
 */
public final class SingletonSet<E> extends FixedCollection<E> {
  public final transient Object element;

  public SingletonSet(Object element) {
    this.element = element;
  }

  @Override
  public int copyInto(Object[] dst) {
    // dst must have room for at least one slot; the element is written at index 0.
    dst[0] = element;
    return 1;
  }

  @Override
  public boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public int hashCode() {
    return element.hashCode();
  }

  @Override
  public Iterator<E> iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public String toString() {
    return "[" + element.toString() + "]";
  }
}
