// Shell of a Kotlin read-only Map.Entry wrapper (renamed): reads through, refuses setValue.
package app.iterators;

import java.util.Map;

public final class MapEntryWrapper implements Map.Entry {
    public final Map.Entry entry;

    public MapEntryWrapper(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
