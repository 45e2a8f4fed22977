package forms;

/** One failed rule of a form check. */
public final class ValidationError {
    public final String message;

    public ValidationError(String message) {
        this.message = message;
    }
}
