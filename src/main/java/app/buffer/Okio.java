/*
 * Holds one static java.util.logging Logger, named okio.Okio, for shared use.
 */
package app.buffer;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
