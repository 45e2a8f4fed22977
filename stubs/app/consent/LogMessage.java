// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/handlers/HttpRequestTask.java.
package app.consent;

public final class LogMessage {
}
