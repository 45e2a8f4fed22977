/*
 * Records a list of WorkItems for a WorkController. It keeps their ids as strings in two lists,
 * ids and allIds, which start with the same contents in the same order.
 */
package scheduling;

import continuation.ContinuationBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import work.WorkItem;
import work.WorkLogger;

public final class WorkContinuationBuilder extends ContinuationBase {
    public static final String TAG = WorkLogger.tag("WorkContinuationImpl");

    public final WorkController workManagerImpl;
    public final List<? extends WorkItem> work;
    public final ArrayList<String> ids;
    public final ArrayList<String> allIds;
    public boolean enqueued;

    public WorkContinuationBuilder(WorkController workManagerImpl,
                                   List<? extends WorkItem> work) {
        this.workManagerImpl = workManagerImpl;
        this.work = work;
        // ids is presized to the item count. Both lists receive each item's id, converted with
        // toString.
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).id.toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    public static boolean hasCycles(WorkContinuationBuilder continuation,
                                    HashSet<String> prerequisiteIds) {
        // The continuation's ids are added to the caller's set, and each member is checked against
        // newIdSet. Before returning false, removeAll takes these ids out again. That also drops
        // any of them the caller had already put in the set.
        prerequisiteIds.addAll(continuation.ids);
        HashSet<String> idSet = WorkContinuationBuilder.newIdSet(continuation);
        for (String id : prerequisiteIds) {
            if (idSet.contains(id)) {
                return true;
            }
        }
        prerequisiteIds.removeAll(continuation.ids);
        return false;
    }

    // Always returns an empty set.
    public static HashSet<String> newIdSet(WorkContinuationBuilder continuation) {
        HashSet<String> result = new HashSet<>();
        return result;
    }
}
