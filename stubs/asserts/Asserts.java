// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package asserts;

public final class Asserts {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }
}
