// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package androidx.lifecycle;

/** Report fragment. */
public class l0_2 extends android.app.Fragment {
}
