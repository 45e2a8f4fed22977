// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

public class ConsentWebView extends WebView {
    public final UrlHandler handler = new UrlHandler();
    public boolean wallLoaded;

    public ConsentWebView(ConsentSettings settings, Handler mainHandler, android.support.v4.media.d_2 factory) {
        super(settings.activity);
    }

    public void sendEvent(String name, String args) {
    }

    public static class UrlHandler {
        public Object form;

        public void handleUrl(String url) {
        }
    }
}
