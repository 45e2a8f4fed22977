// Compile-only shell of a library internal; nothing in the app reaches it: material's AppBarLayout keeps its
// inset state (lastInsets, statusBarForeground, getTopInset) package-private, and the inert insets listener
// in app/version/MultiTypeWrapper.java touches it under these names.
package app.version;


import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;

public class InsetAppBarLayout extends AppBarLayout {
    public o0.n2_2 g;
    public Object u;

    public InsetAppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return 0;
    }
}
