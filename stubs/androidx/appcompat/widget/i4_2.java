// Shell of appcompat's ToolbarWidgetWrapper (R8 name): a is its toolbar view.
package androidx.appcompat.widget;

import android.view.View;

public class i4_2 {
    public View a;
}
