/*
 * Deletes a file or a whole directory tree depth-first, children before their parent, and reports
 * whether every deletion succeeded.
 */
package app.utils;

import java.io.File;

/** Recursive delete of a directory tree (cache clearing). */
public final class FileCleaner {

    private FileCleaner() {
    }

    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            // When the listing fails and gives null, no children are visited and the directory
            // itself is still tried.
            if (children != null) {
                for (String child : children) {
                    // Stops at the first child that fails, leaving its siblings and the parent in
                    // place.
                    if (!delete(new File(file, child))) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }
}
