// Stand-in for UMP's obfuscated ConsentRequestParameters and its Builder (user-messaging-platform is
// not served): carries nothing.
package d9;

public final class b_2 {
    public b_2() {
    }

    public b_2(b_2 builder) {
    }
}
