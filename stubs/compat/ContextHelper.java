// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/callbacks/DispatchHandler.kt.
package compat;

import android.content.Context;

import java.io.File;

public final class ContextHelper {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
