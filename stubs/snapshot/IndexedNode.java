// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package snapshot;

public final class IndexedNode {
    public final Node node;
    public final Index index;
    public final Object indexedChildren;

    public IndexedNode(Node node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(Node node, Index index, Object indexedChildren) {
        this.node = node;
        this.index = index;
        this.indexedChildren = indexedChildren;
    }

    public IndexedNode updateChild(ChildKey key, Node child) {
        throw new UnsupportedOperationException();
    }
}
