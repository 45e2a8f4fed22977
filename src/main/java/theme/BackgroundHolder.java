package theme;

import android.graphics.drawable.ColorDrawable;

/**
 * The style of a native ad template (what NativeAdTemplateListener names TemplateStyle): the
 * background drawn behind the ad. Built and filled by DispatchHandler(25).setBackground.
 */
public final class BackgroundHolder {
    public ColorDrawable background;
}
