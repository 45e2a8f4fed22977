/*
 * Unchecked exception that carries an IOException, holding it as the superclass cause and again in
 * its cause and ioError fields.
 */
package app.error;

import java.io.IOException;

/**
 * Unchecked wrapper around an IOException.
 */
public final class IoRuntimeException extends RuntimeException {

    public final IOException cause;
    public IOException ioError;

    public IoRuntimeException(IOException ioError) {
        super(ioError);
        this.cause = ioError;
        this.ioError = ioError;
    }
}
