package common;

/** A constant read by the portal login request (which does not send it). */
public final class AppConstants {

    public static final String value = "";

    private AppConstants() {
    }
}
