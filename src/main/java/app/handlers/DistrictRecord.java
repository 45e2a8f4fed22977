package app.handlers;

/**
 * A plain holder of a code and its names (a district of lite.db: code, Bengali and English name;
 * SavedCredentials stood for the same record). name stays null until assigned.
 */
public final class DistrictRecord {

    public String code;
    public String name;
    public String nameEnglish;
    public String nameBengali;

    public DistrictRecord(String code, String nameBengali, String nameEnglish) {
        this.code = code;
        this.nameBengali = nameBengali;
        this.nameEnglish = nameEnglish;
    }

}
