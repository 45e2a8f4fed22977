/*
 * An AppCompatImageView with no extra behaviour; the two constructors let it be created in code or
 * inflated from layouts.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the full-screen image screens. */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
