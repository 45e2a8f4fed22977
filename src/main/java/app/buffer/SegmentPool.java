/*
 * Pools detached Segments in per-thread-hashed stacks, each an AtomicReference to its top Segment.
 * take swaps in emptySegment as a lock marker while it pops, and recycle drops the segment when it
 * finds that marker. A head's limit field holds its stack's byte total, which caps each bucket.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment emptySegment = new Segment(new byte[0], 0, 0, false);
    public static final int hashBucketCount;
    public static final AtomicReference[] hashBuckets;

    static {
        // Rounds 2×cores−1 down to a power of two so the thread id can be masked into range: 4
        // cores give 7, then 4 buckets and mask 3.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        hashBucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        hashBuckets = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        // Only a detached segment may be pooled, because its next pointer is overwritten below.
        if (!((segment.next == null && segment.prev == null) ? true : false)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!segment.shared) {
            int bucket = (int) (Thread.currentThread().getId() & (hashBucketCount - 1));
            AtomicReference atomicReference = hashBuckets[bucket];
            Segment first = (Segment) atomicReference.get();
            // emptySegment here means a take is mid-pop, so the segment is dropped rather than
            // waiting.
            if (first != emptySegment) {
                int i = first == null ? 0 : first.limit;
                if (i < 65536) {
                    segment.next = first;
                    segment.pos = 0;
                    // Head limit is the byte total: an empty bucket gives 8192, and after eight
                    // pushes it reaches 65536, after which further segments are dropped.
                    segment.limit = i + 8192;
                    boolean added = true;
                    while (!atomicReference.compareAndSet(first, segment)) {
                        if (atomicReference.get() != first) {
                            added = false;
                            break;
                        }
                    }
                    if (!added) {
                        segment.next = null;
                    }
                }
            }
        }
    }

    public static final Segment take() {
        AtomicReference reference = hashBuckets[(int) (Thread.currentThread().getId() & (hashBucketCount - 1))];
        Segment sentinel = emptySegment;
        Segment first = (Segment) reference.getAndSet(sentinel);
        // Another thread holds the bucket, so allocate rather than block.
        if (first == sentinel) {
            return new Segment();
        }
        if (first == null) {
            reference.set(null);
            return new Segment();
        }
        // Writing the next segment back releases the marker and pops the head, and limit 0 clears
        // the stored total.
        reference.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
