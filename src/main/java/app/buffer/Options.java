/*
 * Presents an array of ByteStrings as a read-only random-access list, with a companion int trie
 * kept beside it. Size and get come straight from the array, while the lookup overrides accept any
 * Object as the List contract requires.
 */
package app.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {
    public final ByteString[] byteStrings;
    public final int[] trie;

    public Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not a ByteString return false or -1 before the typed lookup in
        // AbstractList.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // Indexes the array directly, so an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.byteStrings[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
