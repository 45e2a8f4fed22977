// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/response/ResponseHandler.java and its sheet callbacks.
package kb;

/** Coded output. */
public class o_2 {
    public Object u;

    public void B0(int field, long value) {
    }

    public void q0(int field, long value) {
    }

    public void s0(int field, int value) {
    }

    public void z0(int field, int value) {
    }

    public void o0(int field, int value) {
    }

    public void k0(int field, boolean value) {
    }

    public void m0(int field, i_2 value) {
    }

    public void u0(int field, a_2 message, i1_2 writer) {
    }

    public void y0(int field, int wireType) {
    }
}
