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
}
