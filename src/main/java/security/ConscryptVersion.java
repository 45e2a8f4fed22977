package security;

import org.conscrypt.Conscrypt;

/**
 * Utility class used for providing version checking for Conscrypt.
 */
public abstract class ConscryptVersion {

    /**
     * Returns {@code true} if the Conscrypt version is supported by the client. Supported
     * versions are 2.1.0 and up.
     */
    public static boolean isSupportedVersion() {
        Conscrypt.Version version = Conscrypt.version();
        // Accepts any 2.1.x, any 2.2 or later, and 3.0.0 and up. For example, 2.0.9 is rejected
        // and 2.1.0 is accepted.
        return (version.major() == 2 && version.minor() == 1 && version.patch() >= 0)
                || version.major() > 2
                || (version.major() == 2 && version.minor() > 1);
    }

    /**
     * Returns {@code true} if Conscrypt is enabled.
     */
    public static boolean isEnabled() {
        // Returns the flag as it is now, read on every call.
        return CommentDeleteClick.enabled;
    }
}
