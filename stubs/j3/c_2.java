// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package j3;

public final class c_2 {
    public A a;

    public static final class A {
        public B a;
    }

    public static final class B {
        public Object a;
    }
}
