// Shell of WorkManager's Scheduler interface (renamed).
package scheduling;

import workspec.WorkSpecEntry;

public interface Scheduler {
    boolean hasLimitedSlots();

    void schedule(WorkSpecEntry... workSpecs);
}
