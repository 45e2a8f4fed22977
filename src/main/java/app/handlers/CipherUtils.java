package app.handlers;

/**
 * Holds the two texts of the chosen mouza map sheet between the dashboard and the map screen:
 * primaryKey is the layer data, secondaryKey the centroid data (read by JsBridge).
 * toPlainText stands where the hidden header strings (R.array.k_value / h_value) would be
 * turned into plain text; it decodes nothing and returns its input unchanged.
 */
public final class CipherUtils {
    public static String primaryKey = "";
    public static String secondaryKey = "";

    private CipherUtils() {
    }

    public static String toPlainText(String text) {
        return text;
    }
}
