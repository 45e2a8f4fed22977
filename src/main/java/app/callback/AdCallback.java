/*
 * One-method interface telling callers that ad handling has finished.
 */
package app.callback;

public interface AdCallback {
    void onAdDone();
}
