// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package uploader;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventRecord {
    public EventRecord(long count, String key, LogEventDropped.Reason code) {
    }
}
