// Shell of Kotlin's AbstractList (renamed): a read-only list whose size comes from getSize().
package collections;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
