/*
 * Hands work entries from WorkDatabase to the given schedulers in two batches. Between
 * workDatabase.c() and a finally block that calls f(), it fetches one list using the scheduler
 * limit and one list without a limit argument. The limited list goes only to schedulers whose
 * hasLimitedSlots is true; the other list goes only to the rest.
 */
package scheduling;

import android.os.Build;

import work.WorkDatabase;

import com.google.android.gms.internal.ads.vs;

import java.util.List;

import work.WorkLogger;
import work.WorkSettings;

import workspec.WorkSpecEntry;

public abstract class SchedulerUtils {
    public static final String TAG = WorkLogger.tag("Schedulers");

    public static void schedule(WorkSettings configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // A null or empty scheduler list returns before the database is touched.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        // Enqueued workSpecs when scheduling limits are applicable.
        final vs workSpecDao = workDatabase.n();
        List<WorkSpecEntry> eligibleWorkSpecsForLimitedSlots;
        // Enqueued workSpecs when scheduling limits are NOT applicable.
        List<WorkSpecEntry> allEligibleWorkSpecs;

        workDatabase.c();
        try {
            // On API 23 (VERSION_CODES.M) the limit is halved with integer division. A
            // schedulerLimit of 20 passes 10, and 21 also passes 10.
            eligibleWorkSpecsForLimitedSlots =
                    workSpecDao.c(
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.M ? configuration.schedulerLimit / 2 :
                            configuration.schedulerLimit
                    );
            allEligibleWorkSpecs = workSpecDao.b();

            if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
                // One timestamp is taken before the loop, so each entry in the batch is passed the
                // same value along with its id.
                final long now = System.currentTimeMillis();
                for (WorkSpecEntry workSpec : eligibleWorkSpecsForLimitedSlots) {
                    workSpecDao.l(now, workSpec.id);
                }
            }

            workDatabase.h();
        } finally {
            workDatabase.f();
        }

        // Scheduling happens after the finally block. An empty list skips its batch, so no
        // scheduler gets an empty array.
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpecEntry[] eligibleWorkSpecsArray = new WorkSpecEntry[eligibleWorkSpecsForLimitedSlots.size()];
            eligibleWorkSpecsArray = eligibleWorkSpecsForLimitedSlots
                    .toArray(eligibleWorkSpecsArray);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpecEntry[] eligibleWorkSpecsArray = new WorkSpecEntry[allEligibleWorkSpecs.size()];
            eligibleWorkSpecsArray = allEligibleWorkSpecs.toArray(eligibleWorkSpecsArray);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }
    }
}
