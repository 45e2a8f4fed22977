/*
 * Single hook that lets code resume once an interstitial flow ends.
 */
package app.ads;

public interface InterstitialAdCallback {
    void onAdClosed();
}
