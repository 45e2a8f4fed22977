package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.ads.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import theme.BackgroundHolder;

/**
 * The native ad template of the lite screens (R.id.my_template): a frame holding a NativeAdView.
 * setStyles applies the template style's background, setNativeAd hands the ad to the ad view.
 */
public class TemplateView extends FrameLayout {

    private final NativeAdView nativeAdView;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        addView(nativeAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(BackgroundHolder styles) {
        if (styles != null && styles.background != null) {
            nativeAdView.setBackground(styles.background);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        nativeAdView.setNativeAd(nativeAd);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
