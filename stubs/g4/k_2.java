// Compile-only shell of a renamed library internal (transport runtime scheduler); nothing in the app reaches it:
// it only has to exist, with the members called, for the default branch of app/feed/SearchTask.
package g4;

import android.database.sqlite.SQLiteDatabase;

/** SQLite event store. */
public class k_2 implements h4.c_2, d_2 {
    public Object q(Object criticalSection) {
        return null;
    }

    public SQLiteDatabase a() {
        return null;
    }

    public Object o(Object producer, Object function) {
        return null;
    }
}
