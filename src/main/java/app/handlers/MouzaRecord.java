package app.handlers;

/**
 * A plain holder of a code and its names. Every field stays null until assigned.
 */
public final class MouzaRecord {

    public String code;
    public String name;
    public String nameEnglish;
    public String nameBengali;

}
