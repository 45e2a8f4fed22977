// Shell of WorkManager's WorkDatabase as the renamed scheduling code calls it: n() = workSpecDao(),
// c() = beginTransaction(), h() = setTransactionSuccessful(), f() = endTransaction().
package work;

import com.google.android.gms.internal.ads.vs;

public abstract class WorkDatabase {
    public abstract vs n();

    public abstract void c();

    public abstract void h();

    public abstract void f();
}
