package app.tasks;

import android.app.Activity;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.CalculatorinfoActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.HowtouseActivity;

/**
 * Posted with a delay by the three bundled-page screens: loads the page path into the screen's
 * WebView. Kind 24 area calculator, 25 calculator info, 26 how-to page.
 */
public final class PageLoadTask implements Runnable {

    public final Activity host;
    public final int kind;
    public final String path;

    public PageLoadTask(Activity host, int kind, String path) {
        this.host = host;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                ((AreacalculatorActivity) host).webView.loadUrl(path);
                return;
            case 25:
                ((CalculatorinfoActivity) host).webView.loadUrl(path);
                return;
            default:
                ((HowtouseActivity) host).webView.loadUrl(path);
                return;
        }
    }
}
