/*
 * An immutable holder of three strings, made Serializable so it can be written into an Intent
 * extra or a Bundle.
 */
package app.handlers;

import java.io.Serializable;

public final class SavedCredentials implements Serializable {

    public final String name;
    public final String code;
    public final String value;

    public SavedCredentials(String name, String code, String value) {
        this.name = name;
        this.code = code;
        this.value = value;
    }
}
