package auth;

public interface SuccessCallback {
    /**
     * Receives the salt string when the step succeeds.
     */
    void onSuccess(final String salt);
}
