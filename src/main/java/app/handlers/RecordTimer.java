package app.handlers;

import android.os.CountDownTimer;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;

/**
 * The timer runs 1000 ms and ticks every 500 ms, so onTick repaints the same page about twice
 * before onFinish reveals it. callback.target must be a Lite_Mouzamap, or the cast throws.
 */
public final class RecordTimer extends CountDownTimer {
    public final String text;
    public final StringResultCallback callback;

    public RecordTimer(StringResultCallback callback, String string) {
        super(1000, 500);
        this.callback = callback;
        this.text = string;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Lite_Mouzamap mouzamap = (Lite_Mouzamap) callback.target;
        // A leading "n", what is left of an escaped line break, is dropped; an "n" further in
        // stays.
        mouzamap.webView.loadDataWithBaseURL( null,
                mouzamap.mapHtml + "<br><br>" +
                        text.replaceFirst("^n", "") + "<br>" +
                        "<footer><img src='file:///android_asset/foot.png' height='110px' width='100%'>" +
                        "<br><font size='2'>Note :\nthis is not a official application.The record provided here is only for informational purposes.</font><br></footer>",
                "text/html",
                "UTF-8",
                null
        );
    }

    @Override
    public void onFinish() {
        Lite_Mouzamap mouzamap = (Lite_Mouzamap) callback.target;
        // The view and the input container become visible only here, after the content has been
        // loaded.
        mouzamap.saveButton.show();
        mouzamap.webView.setVisibility(View.VISIBLE);
        mouzamap.editTextContainer.setVisibility(View.VISIBLE);
        mouzamap.loadingDialog.dismiss();
    }
}
