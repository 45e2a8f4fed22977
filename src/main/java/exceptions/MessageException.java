package exceptions;

/** An error whose message is a text from the portal, shown to the user as it is. */
public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
