// Shell of OkHttp's DiskLruCache (renamed): removeSession drops an entry from the registry.
package app.sync;

import java.util.HashSet;
import java.util.Set;

public class SessionRegistry {
    public final Set<Session> sessions = new HashSet<>();

    public void removeSession(Session session) {
        sessions.remove(session);
    }
}
