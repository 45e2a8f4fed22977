package records;

/**
 * One district row of the bundled lite.db, as LiteDatabaseHelper reads it: the code, then the Bengali,
 * English and other name columns in that order.
 */
public final class DCodeRecord {
    public final String code;
    public final String bengaliName;
    public final String englishName;
    public final String otherName;

    public DCodeRecord(String code, String bengaliName, String englishName, String otherName) {
        this.code = code;
        this.bengaliName = bengaliName;
        this.englishName = englishName;
        this.otherName = otherName;
    }
}
