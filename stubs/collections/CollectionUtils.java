// Shell of Kotlin's CollectionsKt.toList (renamed).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static List toList(Collection collection) {
        // Always a new ArrayList, unlike Kotlin's toList, which returns immutable lists for sizes
        // 0 and 1.
        return new ArrayList(collection);
    }
}
