// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package changes;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class Change {
    public Change(int eventType, IndexedNode indexedNode, ChildKey childKey, IndexedNode oldIndexedNode) {
    }
}
