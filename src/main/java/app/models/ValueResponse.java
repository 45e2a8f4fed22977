package app.models;

/** Reply of the write calls: value ("1" = done) and an optional message. */
public class ValueResponse {
    public String value;
    public String message;
}
