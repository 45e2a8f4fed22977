// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import java.util.AbstractCollection;

public abstract class FixedCollection<E> extends AbstractCollection<E> {
    public abstract int copyInto(Object[] dst);
}
