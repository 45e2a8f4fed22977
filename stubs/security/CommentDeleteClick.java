// Shell of OkHttp's ConscryptPlatform "is supported" flag under its R8 name (not the app's app.response.CommentDeleteClick):
// Conscrypt is not installed as a provider here, so it stays false.
package security;

public final class CommentDeleteClick {
    public static boolean enabled;
}
