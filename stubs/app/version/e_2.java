// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/ComponentFactory.java (a Firebase library-version extractor).
package app.version;


public interface e_2 {
}
