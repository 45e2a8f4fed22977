// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package arrays;

public final class Growth {
    public static int grow(int oldCapacity, int minCapacity) {
        return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
    }
}
