// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/ComponentFactory.java (a Firebase component).
package s9;

import com.google.firebase.components.ComponentFactory;

public class b_2 {
    public ComponentFactory f;
}
