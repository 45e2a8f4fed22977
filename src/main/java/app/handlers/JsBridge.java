/*
 * Exposes two CipherUtils key fields to page JavaScript through methods callable over the WebView
 * bridge.
 */
package app.handlers;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    @JavascriptInterface
    public String getMaplayout() {
        return CipherUtils.primaryKey;
    }

    @JavascriptInterface
    public String getRemarks() {
        return CipherUtils.secondaryKey;
    }
}
