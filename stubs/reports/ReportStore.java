// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/callbacks/DispatchHandler.kt.
package reports;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ReportStore {
    public final SessionSource sessionSource = new SessionSource();

    public List<File> listReportFiles() {
        return new ArrayList<>();
    }

    public static String readSessionId(File file, boolean fromName) {
        return null;
    }

    public static void goodToGo(File file) {
    }

    public static final class SessionSource {
        public String currentId() {
            return null;
        }
    }
}
