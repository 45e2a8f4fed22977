// Compile-only shell of a renamed library internal (transport runtime scheduler); nothing in the app reaches it:
// it only has to exist, with the members called, for the default branch of app/feed/SearchTask.
package y3;

/** Small function object. */
public class b_2 {
    public b_2(int kind) {
    }
}
