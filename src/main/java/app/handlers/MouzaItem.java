package app.handlers;

/**
 * One mouza of a block as LiteDatabaseHelper.findMouCodes reads it: code, Bengali and English name.
 */
public final class MouzaItem {
    public final String code;
    public final String nameBengali;
    public final String nameEnglish;

    public MouzaItem(String code, String nameBengali, String nameEnglish) {
        this.code = code;
        this.nameBengali = nameBengali;
        this.nameEnglish = nameEnglish;
    }
}
