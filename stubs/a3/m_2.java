// Compile-only shell of a renamed library internal; it only has to exist, with the member called, for the
// default branch of app/callback/ClickAction (photo click of the full-screen slider): no action.
package a3;

public final class m_2 {
    private m_2() {
    }

    public static void t(Object value) {
    }
}
