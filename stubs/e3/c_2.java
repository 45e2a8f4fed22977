// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version2/MultiTypeWrapper.java.
package e3;

public interface c_2 {
    Class a();

    Object q(byte[] bytes);
}
