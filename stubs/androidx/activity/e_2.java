// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package androidx.activity;

public final class e_2 implements Runnable {
    public e_2(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
