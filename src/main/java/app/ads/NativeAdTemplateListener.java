package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.DispatchHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.ads.sdk.util.TemplateView;
import theme.BackgroundHolder;

/**
 * Shows a loaded native ad in the host activity's {@link TemplateView}.
 */
public final class NativeAdTemplateListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdHolder host;

    public NativeAdTemplateListener(NativeAdHolder host) {
        this.host = host;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder holder = host;
        if (holder.activity.isDestroyed()) {
            // Activity destroyed while the ad was loading: release the ad.
            nativeAd.destroy();
            return;
        }
        holder.nativeAd = nativeAd;
        // builder.target must hold the template style, or the cast throws. The grey background is
        // set on the builder before the styles are read.
        DispatchHandler builder = new DispatchHandler(25);
        builder.setBackground(new ColorDrawable(Color.LTGRAY));
        BackgroundHolder styles = (BackgroundHolder) builder.target;

        // The layout must contain R.id.my_template as a TemplateView. Styles go on before the ad,
        // and the view becomes visible only once both are set.
        TemplateView template = holder.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
        template.setVisibility(View.VISIBLE);
    }
}
