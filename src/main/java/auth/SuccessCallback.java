package auth;

public interface SuccessCallback {
    /**
     * Receives the captcha string when the step succeeds.
     */
    void onSuccess(final String captcha);
}
