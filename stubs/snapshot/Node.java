// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package snapshot;

import dbcore.Path;

public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeafNode();

    boolean hasChild(ChildKey key);

    Node getImmediateChild(ChildKey key);

    Node getChild(Path path);

    Node updatePriority(Node priority);
}
