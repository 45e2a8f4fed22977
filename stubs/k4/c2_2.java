// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/LibraryVersion.java (string joining helper).
package k4;

public final class c2_2 {
    public static String m(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
