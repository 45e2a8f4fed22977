// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/ComponentFactory.java (the extractor, told apart by a).
package l4;

import app.version.e_2;

public class c_2 implements e_2 {
    public int a;
}
