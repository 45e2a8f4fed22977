/*
 * Builds a space-separated list of name/version pairs. The set passed in is joined once at
 * construction, while describe appends whatever the shared store holds at the moment it is called.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryInfo {
    public final MultiTypeWrapper store;
    public final String libraries;

    public LibraryInfo(Set set, MultiTypeWrapper store) {
        this.libraries = join(set);
        this.store = store;
    }

    /**
     * Entries follow the set's iteration order: entries (a, 1) and (b, 2) give "a/1 b/2", and an
     * empty set gives an empty string.
     */
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        MultiTypeWrapper multiTypeWrapper = this.store;
        Set values = multiTypeWrapper.getVersions();
        // Without this check an empty store would leave a trailing space after the fixed list.
        if (values.isEmpty()) {
            return this.libraries;
        }
        return this.libraries + ' ' + join(multiTypeWrapper.getVersions());
    }
}
