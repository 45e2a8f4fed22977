/*
 * Steps an int from start toward last by step, yields last exactly once and then stops. pending
 * records whether an element remains; an empty progression starts with pending false and current
 * at last, so hasNext is false at once.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ProgressionIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean pending;
    public int current;

    public ProgressionIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        boolean create;
        if (step > 0) {
            create = start > last;
        } else {
            create = start < last;
        }

        pending = !create;
        current = create ? last : start;
    }

	public final Object nextElement() {
        return nextInt();
    }

    /**
     * Ends only when current equals last exactly, so last must be reachable from start by whole
     * steps: 0 to 6 with step 2 yields 0, 2, 4, 6.
     */
    public final int nextInt() {
        int i = this.current;
        if (i == this.last) {
            if (!this.pending) {
                throw new NoSuchElementException();
            }
            this.pending = false;
        } else {
            this.current = step + i;
        }
        return i;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

	@Override
	public boolean hasNext() {
		return pending;
	}

	@Override
	public Object next() {
		return nextElement();
	}

	@Override
	public void remove() {
		throwReadOnly();
	}
}
