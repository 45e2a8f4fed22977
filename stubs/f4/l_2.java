// Compile-only shell of a renamed library internal (transport runtime scheduler); nothing in the app reaches it:
// it only has to exist, with the members called, for the default branch of app/feed/SearchTask.
package f4;

/** Work scheduler. */
public interface l_2 {
}
