// Compile-only shell of a firebase-database internal (renamed library piece; firebase-database is not
// served). Nothing in the app reaches it: it only has to exist for app/callbacks/DispatchHandler.kt.
package androidx.lifecycle;

import changes.Change;

/** Child-change accumulator. */
public final class b0_2 {
    public void a(Change change) {
    }
}
