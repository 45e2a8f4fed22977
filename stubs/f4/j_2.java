// Compile-only shell of a renamed library internal (transport runtime scheduler); nothing in the app reaches it:
// it only has to exist, with the members called, for the default branch of app/feed/SearchTask.
package f4;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;

/** Uploader. */
public class j_2 {
    public Context a;
    public g4.d_2 c;
    public l_2 d;
    public h4.c_2 f;

    public void a(TransportContext request, int attempt) {
    }
}
