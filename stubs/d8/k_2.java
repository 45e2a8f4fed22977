// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package d8;

import com.google.android.material.navigation.NavigationBarView;

public class k_2 {
    public static int f;
    public NavigationBarView.OnItemSelectedListener e;
}
