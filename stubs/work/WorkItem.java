// Shell of WorkManager's WorkRequest (renamed): only its id is read.
package work;

import java.util.UUID;

public class WorkItem {
    public final UUID id = UUID.randomUUID();
}
