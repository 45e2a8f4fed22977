// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingletonIterator<E> implements Iterator<E> {
    private Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (done) throw new NoSuchElementException();
        done = true;
        return (E) element;
    }
}
