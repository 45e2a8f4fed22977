package app.callback;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Handles hardware back button presses inside the web view.
 * Navigates back in web history if possible.
 */
public final class WebViewBackKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is acted on and consumed. Key-up, other keys, and back with no history
        // return false for normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The listener must be attached to a WebView, or this cast fails.
            WebView webView = (WebView) v;
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

                webView.goBack();
                return true;
            }
        }
        return false;
    }

}
