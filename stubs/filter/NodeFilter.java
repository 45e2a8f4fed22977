// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package filter;

import dbcore.Path;
import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.Node;

public interface NodeFilter {
    IndexedNode updateChild(IndexedNode node, ChildKey key, Node newChild, Path affectedPath, ChildSource source,
                            androidx.lifecycle.b0_2 accumulator);

    IndexedNode applyChildChanges(IndexedNode oldSnap, IndexedNode newSnap, androidx.lifecycle.b0_2 accumulator);

    IndexedNode removeChild(IndexedNode node, Node newPriority);

    boolean filtersNodes();

    Index getIndex();

    NodeFilter asSelf();
}
