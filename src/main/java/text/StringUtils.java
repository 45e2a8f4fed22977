package text;

/** String helpers of the news splash. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The parts joined, in order. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** sb with the parts appended, as a string (one helper for util.StringUtils.joinHtml, app.util.StringUtils.concat, app.text.IdnBuilder.concat). */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
