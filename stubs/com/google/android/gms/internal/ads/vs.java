// Shell of WorkManager's WorkSpecDao (R8 name): c(limit) = eligible work for scheduling,
// b() = all eligible work, l(time, id) = mark scheduled.
package com.google.android.gms.internal.ads;

import java.util.List;

import workspec.WorkSpecEntry;

public interface vs {
    List<WorkSpecEntry> c(int limit);

    List<WorkSpecEntry> b();

    void l(long startTime, String id);
}
