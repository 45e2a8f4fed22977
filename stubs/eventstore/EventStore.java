// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import uploader.EventRecord;

public class EventStore {
    public static String toInClause(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) sb.append(',');
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public void recordDropped(EventRecord record) {
    }
}
