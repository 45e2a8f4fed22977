// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package m4;

public class o0_2 {
    public l3.c_2 o1;
}
