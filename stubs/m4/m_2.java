// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package m4;

public final class m_2 implements Runnable {
    public m_2(l3.c_2 dispatcher, Exception e, int kind) {
    }

    @Override
    public void run() {
    }
}
