/*
 * Iterates lazily over another sequence, applying its mapper to each element as next is called; in
 * mode 0 it instead treats source as an Iterator of Map.Entry and wraps each entry. hasNext always
 * defers to delegate, and remove always throws, which keeps the view read-only.
 */
package app.iterators;

import java.util.Iterator;
import java.util.Map;

import sequences.MappedSequence;

public final class MappedIterator implements Iterator {
    // 0 wraps map entries from the source iterator, otherwise maps the sequence's elements
    public final int mode;
    public final Object source;
    public final Iterator delegate;

    /**
     * Fixes mode 1 and opens a fresh iterator over the sequence's source, so each MappedIterator
     * walks that source once.
     */
    public MappedIterator(MappedSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.delegate = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        Iterator it = this.delegate;
        switch (this.mode) {
            case 0:
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        Object source = this.source;
        switch (this.mode) {
            case 0:
                return new MapEntryWrapper((Map.Entry) ((Iterator) source).next());
            default:
                return ((MappedSequence) source).mapper.invoke(this.delegate.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
