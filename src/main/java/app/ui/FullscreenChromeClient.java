/*
 * Swaps a WebView for the page's full-screen custom view. On show, the WebView becomes INVISIBLE,
 * which keeps its layout space, while the container is revealed and receives the view. On hide,
 * the WebView returns and the container is hidden and emptied, so the next full-screen view starts
 * in a blank container.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class FullscreenChromeClient extends WebChromeClient {

    public final FrameLayout container;
    public final WebView webView;

    public FullscreenChromeClient(WebView webView, FrameLayout frameLayout) {
        this.webView = webView;
        this.container = frameLayout;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.webView.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.GONE);
        this.container.removeAllViews();
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        this.webView.setVisibility(View.INVISIBLE);
        FrameLayout frameLayout = this.container;
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.addView(view);
    }
}
