// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package checks;

public final class Preconditions {
    public static int checkCapacity(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
